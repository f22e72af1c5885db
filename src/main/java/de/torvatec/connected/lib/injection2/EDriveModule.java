/*
 * Builds the reset-statistics presenter for the e-drive feature from settings storage, the vehicle
 * and consumption repositories, and analytics. Each argument is handed straight to a new
 * ResetStatisticsPresenter.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.edrive.resetstatistics.ResetStatisticsContract;
import de.torvatec.connected.lib.edrive.resetstatistics.ResetStatisticsPresenter;
import de.torvatec.connected.lib.edrive.settings.EdriveSettingsStorage;
import de.torvatec.connected.lib.vehicle.consumption.api.ConsumptionRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import kotlin.jvm.internal.Intrinsics;

public final class EDriveModule {
  public final ResetStatisticsContract createEDriveService(final EdriveSettingsStorage storage,
          final VehicleRepository vehicleListService,
          final ConsumptionRepository vehicleStatisticsService, final Analytics analyticsSender) {
    // Each Kotlin intrinsic throws immediately, naming the parameter, if that argument is null. A
    // missing dependency therefore fails here rather than inside the presenter.
    Intrinsics.checkParameterIsNotNull(storage, "storage");
    Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
    Intrinsics.checkParameterIsNotNull(vehicleStatisticsService, "vehicleStatisticsService");
    Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
    return new ResetStatisticsPresenter(storage, vehicleListService, vehicleStatisticsService, analyticsSender);
  }
}
