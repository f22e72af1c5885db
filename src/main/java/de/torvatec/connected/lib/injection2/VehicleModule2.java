/*
 * Builds four vehicle-statistics pieces: a remote consumption repository over the remote
 * communication service, a database-backed vehicle info store, a statistics object that combines
 * those two, and the e-drive settings store. Each method returns a new object per call, so any
 * sharing depends on how callers scope them.
 */
package de.torvatec.connected.lib.injection2;

import com.torvatec.remote.RemoteCommunicationService;
import de.torvatec.connected.lib.edrive.settings.EdriveSettingsRepository;
import de.torvatec.connected.lib.edrive.settings.EdriveSettingsStorage;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics;
import de.torvatec.connected.lib.vehicle.format.VehicleStatisticsImpl;
import de.torvatec.connected.lib.vehicle.consumption.api.ConsumptionRepository;
import de.torvatec.connected.lib.vehicle.consumption.api.RemoteStatisticsRepository;
import de.torvatec.connected.lib.vehicle.consumption.db.VehicleInfoRepository;
import de.torvatec.connected.lib.vehicle.consumption.db.VehicleStatisticsDatabaseQueries;
import de.torvatec.connected.lib.vehicle.consumption.db.VehicleStatisticsRepositoryImpl;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleModule2 {
  public final VehicleStatistics createVehicleStatistics(final ConsumptionRepository service,
          final VehicleInfoRepository storage) {
    Intrinsics.checkParameterIsNotNull(service, "service");
    Intrinsics.checkParameterIsNotNull(storage, "storage");
    // The consumption repository goes first and the info store second, matching
    // VehicleStatisticsImpl's constructor.
    return new VehicleStatisticsImpl(service, storage);
  }

  public final ConsumptionRepository createVehicleService(final RemoteCommunicationService bmwRemote) {
    Intrinsics.checkParameterIsNotNull(bmwRemote, "bmwRemote");
    return new RemoteStatisticsRepository(bmwRemote);
  }

  public final VehicleInfoRepository createVehicleStorage() {
    // Each store gets its own new VehicleStatisticsDatabaseQueries instance.
    return new VehicleStatisticsRepositoryImpl(new VehicleStatisticsDatabaseQueries());
  }

  public final EdriveSettingsStorage createEDriveStorage() {
    // Takes no inputs and builds the settings repository with its no-argument constructor.
    return new EdriveSettingsRepository();
  }
}
