/*
 * Collects static factory methods that wire up vehicle mapping. provideGatewayApiModel creates a
 * BodyFactory, and provideVehicleMappingRepository combines a BodyFactory with the gateway API,
 * login state, schedulers and brand into a VehicleMappingImpl. That VehicleMappingService type is
 * then a parameter of the VIN-entry presenter, the complete-profile presenter and the mapping view
 * model. provideVehicleMappingStrategy supplies the ErrorMessageMapper type that all three also
 * take. Every method returns a new object per call and the class keeps no state, so any sharing of
 * instances is decided by the caller's bindings.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.customer.factory.BodyFactory;
import de.torvatec.connected.lib.apis.gateway.models.customer.factory.BodyFactoryImpl;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.brand.Brand;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.remote360.lookup.EgoModelManager;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.CompleteProfilePresenter;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingView;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingViewModel;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingViewModelImpl;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VinEntryPresenter;
import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VinEntryViewModel;
import de.torvatec.connected.lib.vehicle_mapping.model.ErrorMessageMapper;
import de.torvatec.connected.lib.vehicle_mapping.model.ResourceErrorMessageMapper;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingImpl;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;
import de.torvatec.connected.lib.vehicle_mapping.store.VehicleProfileStore;

public class VehicleMappingModule {

    /**
     * Takes no arguments, so it can be called at any time; each call yields a separate
     * BodyFactoryImpl.
     */
    public static BodyFactory provideGatewayApiModel() {
        return new BodyFactoryImpl();
    }

    /**
     * All five arguments go positionally into VehicleMappingImpl, so the BodyFactory passed here
     * is the one that implementation receives.
     */
    public static VehicleMappingService provideVehicleMappingRepository(
            IGatewayApi iGatewayApi,
            BodyFactory bodyFactory,
            LoginState loginState,
            SchedulerProvider schedulerProvider,
            Brand brand
    ) {
        return new VehicleMappingImpl(iGatewayApi, bodyFactory, loginState, schedulerProvider, brand);
    }

    /**
     * compositeSubscription is an RxJava 1 container and is handed to VinEntryPresenter as the
     * last argument.
     */
    public static VinEntryViewModel provideVehicleMappingPresenter(
            VehicleMappingService vehicleMappingService,
            VehicleProfileStore vehicleProfileStore,
            ErrorMessageMapper errorMessageMapper,
            Analytics analyticsSender,
            rx.subscriptions.CompositeSubscription compositeSubscription
    ) {
        return new VinEntryPresenter(vehicleMappingService, vehicleProfileStore, errorMessageMapper, analyticsSender, compositeSubscription);
    }

    /**
     * vin and model are both plain Strings in adjacent positions, so passing them in the wrong
     * order still compiles; callers must keep vin first.
     */
    public static VehicleMappingView provideVehicleMappingDataSource(
            VehicleMappingService vehicleMappingService,
            VehicleProfileStore vehicleProfileStore,
            String vin,
            String model,
            TokenRefresher tokenRefresher,
            ErrorMessageMapper errorMessageMapper,
            Analytics analyticsSender,
            SchedulerProvider schedulerProvider,
            DateFormatter dateFormatter,
            Resources resources,
            rx.subscriptions.CompositeSubscription compositeSubscription,
            ToggleRepository featureToggleManager,
            LoginState loginState) {
        // Forwards all thirteen arguments in exactly the order received, so this signature and the
        // CompleteProfilePresenter constructor call share one argument order.
        return new CompleteProfilePresenter(vehicleMappingService, vehicleProfileStore, vin, model, tokenRefresher, errorMessageMapper, analyticsSender, schedulerProvider, dateFormatter, resources, compositeSubscription, featureToggleManager, loginState);
    }

    /**
     * Receives both a CompositeSubscription and a CompositeDisposable and forwards both unchanged as the last two
     * constructor arguments.
     */
    public static VehicleMappingViewModel provideVehicleMappingInteractor(VehicleRepository vehicleListService, VehicleMappingService vehicleMappingService,
                                                                          VehicleStorage vehicleStorage, VehicleProfileStore vehicleProfileStore,
                                                                          VehicleImageProvider vehicleImageProvider, SchedulerProvider schedulerProvider,
                                                                          ErrorMessageMapper errorMessageMapper, Analytics analytics,
                                                                          EgoModelManager egoModelManager, rx.subscriptions.CompositeSubscription compositeSubscription,
                                                                          io.reactivex.disposables.CompositeDisposable compositeDisposable) {

        // All eleven arguments pass through in the order received, with no defaults or conversions
        // applied.
        return new VehicleMappingViewModelImpl(vehicleListService, vehicleMappingService, vehicleStorage, vehicleProfileStore,
                vehicleImageProvider, schedulerProvider, errorMessageMapper, analytics, egoModelManager, compositeSubscription, compositeDisposable);

    }

    /**
     * Creates a new ResourceErrorMessageMapper on each call, wrapping whatever Resources the
     * caller passes.
     */
    public static ErrorMessageMapper provideVehicleMappingStrategy(Resources resources) {
        return new ResourceErrorMessageMapper(resources);
    }
}
