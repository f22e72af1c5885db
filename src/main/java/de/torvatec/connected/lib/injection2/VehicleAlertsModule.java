/*
 * Builds the vehicle alert chain. Recalls come from the API through a RecallRepositoryImpl and are
 * stored in a database-backed recall cache. Those two, together with vehicle status, service alert
 * data and feature toggles, are composed into a VehicleAlertRepository that serves as the
 * RecallService. That service is in turn one of the nine dependencies passed into the alerts
 * presenter. Each builder returns a new object per call and keeps no state besides the final alert
 * item.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.alerts.ServiceAlertDataSource;
import de.torvatec.connected.lib.alerts.recalls.RecallRepository;
import de.torvatec.connected.lib.alerts.recalls.RecallRepositoryImpl;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.recalls.IRecallsApi;
import de.torvatec.connected.lib.appointments.search.AppointmentSearchPresenter;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle_alerts.persistence.DbRecallRepository;
import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallCache;
import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallService;
import de.torvatec.connected.lib.vehicle_alerts.persistence.VehicleAlertRepository;
import de.torvatec.connected.lib.vehicle_alerts.presentation.VehicleAlertsPresenter;
import de.torvatec.connected.lib.vehicle_alerts.presentation.VehicleAlertsViewModel;
import de.torvatec.connected.lib.vehicle_alerts.view.AlertItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instance methods, so the factories below must be given a module object. All of them are final
 * and simply construct implementations.
 *
 * Holds one AlertItem, fixed at construction, and hands the same instance to every presenter this
 * module creates.
 */
public final class VehicleAlertsModule {

    /**
     * Set by whichever constructor ran and never reassigned; after the no-argument constructor it
     * is null, and that null is what a presenter built by this module would receive.
     */
    private final AlertItem request;

    /**
     * The two recall parameters have the types returned by createRecallsService and
     * createRecallsStorage. The returned VehicleAlertRepository combines them with vehicle status,
     * service alert data and toggles.
     */
    public final RecallService createVehicleAlertsService(RecallRepository recallsService, RecallCache recallsStorage,
                                                          VehicleStatusService vehicleStatusService, ServiceAlertDataSource remoteStatusFormatter,
                                                          ToggleRepository featureToggleManager) {

        return new VehicleAlertRepository(recallsService, recallsStorage, vehicleStatusService, remoteStatusFormatter, featureToggleManager);
    }

    public final RecallCache createRecallsStorage() {

        return new DbRecallRepository();
    }

    public final RecallRepository createRecallsService(IRecallsApi recallsApi) {

        return new RecallRepositoryImpl(recallsApi);
    }

    public VehicleAlertsViewModel provideVehicleAlertsInteractor(
    RecallService vehicleAlertsRepository,
    VehicleRepository vehicleListService,
    VehicleImageProvider vehicleImageService,
    AppointmentSearchPresenter dealerSearchInteractor,
    LocationSource2 userLocationProvider,
    DealerGateway xTimeUrlService,
    ToggleRepository featureToggleManager,
    Resources resources,
    Analytics analyticsSender)
    {
        // Every dependency is checked before anything is built, so a null fails here, naming the
        // parameter, before the presenter is constructed.
        Intrinsics.checkParameterIsNotNull(vehicleAlertsRepository, "vehicleAlertsRepository");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        Intrinsics.checkParameterIsNotNull(vehicleImageService, "vehicleImageService");
        Intrinsics.checkParameterIsNotNull(dealerSearchInteractor, "dealerSearchInteractor");
        Intrinsics.checkParameterIsNotNull(userLocationProvider, "userLocationProvider");
        Intrinsics.checkParameterIsNotNull(xTimeUrlService, "xTimeUrlService");
        Intrinsics.checkParameterIsNotNull(featureToggleManager, "featureToggleManager");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        // Arguments follow the presenter's constructor order, with the module's alert item first.
        return (VehicleAlertsViewModel) new VehicleAlertsPresenter(this.request, vehicleAlertsRepository, vehicleListService, vehicleImageService, dealerSearchInteractor, userLocationProvider, xTimeUrlService, featureToggleManager, resources, analyticsSender);
    }

    public VehicleAlertsModule(AlertItem request) {
        // Rejects a null item up front, so only the no-argument constructor can leave the field
        // null.
        Intrinsics.checkParameterIsNotNull(request, "request");
        this.request = request;
    }

    /**
     * The app-wide instance: the recall service, cache and repository bindings (the former piece
     * .2) use no alert request; only provideVehicleAlertsInteractor needs the constructor above.
     */
    public VehicleAlertsModule() {
        this.request = null;
    }
}
