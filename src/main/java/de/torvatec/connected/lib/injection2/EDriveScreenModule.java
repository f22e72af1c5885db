/*
 * Carries four per-screen values fixed at construction: which statistic tab to show first, a flag,
 * the statistics to display and a drive train. It merges them with injected services to build the
 * e-drive details presenter. One module instance supplies the same four values to every presenter
 * it creates.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.DriveTrain;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.edrive.viewmodel.EdriveDetailsPresenter;
import de.torvatec.connected.lib.edrive.viewmodel.EdriveTabView;
import de.torvatec.connected.lib.edrive.info.EdriveStatisticType;
import de.torvatec.connected.lib.edrive.settings.EdriveSettingsStorage;
import de.torvatec.connected.lib.vehicle.format.StatisticsFormatter;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import kotlin.jvm.internal.Intrinsics;

public final class EDriveScreenModule {
  private final EdriveStatisticType defaultScreen;

  private final boolean defaultScreenFlag;

  private final VehicleStatistics2 statisticsToDisplay;

  /**
   * Holds the DriveTrain value. Apart from the boolean, it is the only constructor argument that
   * is not null-checked, so null is accepted and passed through to the presenter.
   */
  private final DriveTrain remoteClient;

  public EDriveScreenModule(final EdriveStatisticType defaultScreenToShow, final boolean defaultScreenFlag,
          final VehicleStatistics2 vehicleStatisticsToDisplay, final DriveTrain remoteClient) {
    Intrinsics.checkParameterIsNotNull(defaultScreenToShow, "defaultScreenToShow");
    Intrinsics.checkParameterIsNotNull(vehicleStatisticsToDisplay, "vehicleStatisticsToDisplay");
    this.defaultScreen = defaultScreenToShow;
    this.defaultScreenFlag = defaultScreenFlag;
    this.statisticsToDisplay = vehicleStatisticsToDisplay;
    this.remoteClient = remoteClient;
  }

  public final EdriveTabView createEDriveScreen(final EdriveSettingsStorage storage,
          final StatisticsFormatter formatter, final VehicleRepository vehicleListService,
          final Resources resources, final Analytics analyticsSender) {
    Intrinsics.checkParameterIsNotNull(storage, "storage");
    Intrinsics.checkParameterIsNotNull(formatter, "formatter");
    Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
    Intrinsics.checkParameterIsNotNull(resources, "resources");
    Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
    // Argument order matters and matches the presenter's constructor. The stored defaults come
    // first, the stored statistics sit between the formatter and the repository, and the drive
    // train goes last.
    return new EdriveDetailsPresenter(this.defaultScreen, this.defaultScreenFlag, storage, formatter,
            this.statisticsToDisplay, vehicleListService, resources, analyticsSender, this.remoteClient);
  }
}
