package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.alerts.ServiceAlertDataSource;
import de.torvatec.connected.lib.alerts.recalls.RecallRepository;
import de.torvatec.connected.lib.alerts.recalls.RecallRepositoryImpl;
import de.torvatec.connected.lib.apis.recalls.IRecallsApi;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle_alerts.persistence.DbRecallRepository;
import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallCache;
import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallService;
import de.torvatec.connected.lib.vehicle_alerts.persistence.VehicleAlertRepository;

/**
 * Instance methods, so the factories below must be given a module object. All of them are final
 * and simply construct implementations.
 */
public final class VehicleAlertsModule {
    /**
     * The parameters are forwarded to VehicleAlertRepository in the same order.
     */
    public final RecallService createVehicleAlertsService(RecallRepository recallsService, RecallCache recallsStorage,
                                                          VehicleStatusService vehicleStatusService, ServiceAlertDataSource remoteStatusFormatter,
                                                          ToggleRepository featureToggleManager) {

        return new VehicleAlertRepository(recallsService, recallsStorage, vehicleStatusService, remoteStatusFormatter, featureToggleManager);
    }

    /**
     * Returns a new DbRecallRepository on each call.
     */
    public final RecallCache createRecallsStorage() {

        return new DbRecallRepository();
    }

    public final RecallRepository createRecallsService(IRecallsApi recallsApi) {

        return new RecallRepositoryImpl(recallsApi);
    }
}
