/*
 * Builds the e-drive tab presenter (`EdriveTabPresenterImpl`) from vehicle statistics, a
 * formatter, the vehicle repository, analytics and one boolean taken from the feature toggle
 * store.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.edrive.viewmodel.EDriveStatisticsProvider;
import de.torvatec.connected.lib.edrive.viewmodel.EdriveTabPresenterImpl;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.vehicle.format.StatisticsFormatter;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import org.jetbrains.annotations.NotNull;

/**
 * Provides the e-drive statistics presenter.
 */
public final class EDriveStatisticsModule {

  /**
   * The toggle's value is cast to `Boolean` and unboxed. If the store yields null, this throws
   * NullPointerException, and a non-Boolean value throws ClassCastException, so the presenter is
   * never created in either case.
   */
  @NotNull
  public final EDriveStatisticsProvider provideEDriveStatistics(

      @NotNull
      VehicleStatistics statisticsRepository,

      @NotNull StatisticsFormatter statisticsFormatter,

      @NotNull VehicleRepository vehicleListService,

      @NotNull ToggleRepository featureToggleManager,

      @NotNull Analytics analyticsSender) {

    // The tutorial flag is read once from the feature toggles when the presenter is created.
    return new EdriveTabPresenterImpl(
        statisticsRepository,

        statisticsFormatter,

        vehicleListService,

        ((Boolean) featureToggleManager.store(FeatureToggle.WebAppEdriveTutorialToggle.INSTANCE)
            .getValue()).booleanValue(),

        analyticsSender);

  }
}
