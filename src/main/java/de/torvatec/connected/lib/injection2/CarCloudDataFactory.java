/*
 * Produces a FirstMileProvider through CarCloudModule.createCarCloudService. Ten dependency
 * providers are stored at construction. Every provide() call asks each of them for a value in
 * declaration order and passes the results straight to the module, rejecting a null result with a
 * NullPointerException. CarCloudFactory builds a FirstMileSource from an overlapping set of the
 * same dependency types through a different module method.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileProvider;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class CarCloudDataFactory implements Factory {
    private final CarCloudModule module;

    private final Provider<CarCloudHelper> carCloudProvider;

    private final Provider<FeatureFlags> benderProvider;

    private final Provider<VehicleRepository> vehicleProvider;

    /**
     * Supplies the VehicleStatusService, which is the fourth argument of createCarCloudService.
     */
    private final Provider<VehicleStatusService> vehicleServicesProvider;

    private final Provider<CommuteDataSource> commuteDataSourceProvider;

    private final Provider<EventBus<Object>> eventBusProvider;

    private final Provider<LocationSource2> locationSource2Provider;

    /**
     * Typed as the general Relay rather than the BehaviorRelay that CarAreaViewFactory takes.
     * Because generics are invariant, the two Provider types are distinct and cannot be passed for
     * each other.
     */
    private final Provider<com.jakewharton.rxrelay2.Relay<Boolean>> connectivityCheckProvider;

    private final Provider<INavigationHelper> navigationHelperProvider;

    private final Provider<DistanceFormatter> distanceFormatterProvider;

    @Override
    public Object get() {
        return provide();
    }

    public CarCloudDataFactory(CarCloudModule module,
            Provider<CarCloudHelper> carCloudProvider,
            Provider<FeatureFlags> benderProvider,
            Provider<VehicleRepository> vehicleProvider,
            Provider<VehicleStatusService> vehicleServicesProvider,
            Provider<CommuteDataSource> commuteDataSourceProvider,
            Provider<EventBus<Object>> eventBusProvider,
            Provider<LocationSource2> locationSource2Provider,
            Provider<com.jakewharton.rxrelay2.Relay<Boolean>> connectivityCheckProvider,
            Provider<INavigationHelper> navigationHelperProvider,
            Provider<DistanceFormatter> distanceFormatterProvider) {
        // The asserts are checked only when assertions are enabled. Otherwise a null provider
        // surfaces as a NullPointerException on the first provide().
        assert module != null;
        this.module = module;
        assert carCloudProvider != null;
        this.carCloudProvider = carCloudProvider;
        assert benderProvider != null;
        this.benderProvider = benderProvider;
        assert vehicleProvider != null;
        this.vehicleProvider = vehicleProvider;
        assert vehicleServicesProvider != null;
        this.vehicleServicesProvider = vehicleServicesProvider;
        assert commuteDataSourceProvider != null;
        this.commuteDataSourceProvider = commuteDataSourceProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert locationSource2Provider != null;
        this.locationSource2Provider = locationSource2Provider;
        assert connectivityCheckProvider != null;
        this.connectivityCheckProvider = connectivityCheckProvider;
        assert navigationHelperProvider != null;
        this.navigationHelperProvider = navigationHelperProvider;
        assert distanceFormatterProvider != null;
        this.distanceFormatterProvider = distanceFormatterProvider;
    }

    public FirstMileProvider provide() {
        // The providers are queried left to right in the order of createCarCloudService's
        // parameters, and a provider that throws stops the remaining ones from being asked. A null
        // return from the module raises a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.createCarCloudService(carCloudProvider.get(),
                        benderProvider.get(), vehicleProvider.get(), vehicleServicesProvider.get(),
                        commuteDataSourceProvider.get(), eventBusProvider.get(), locationSource2Provider.get(),
                        connectivityCheckProvider.get(), navigationHelperProvider.get(),
                        distanceFormatterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Mirrors the constructor's parameter order and returns the factory typed as
     * Factory<FirstMileProvider>.
     */
    public static Factory<FirstMileProvider> create(CarCloudModule module,
            Provider<CarCloudHelper> carCloudProvider,
            Provider<FeatureFlags> benderProvider,
            Provider<VehicleRepository> vehicleProvider,
            Provider<VehicleStatusService> vehicleServicesProvider,
            Provider<CommuteDataSource> commuteDataSourceProvider,
            Provider<EventBus<Object>> eventBusProvider,
            Provider<LocationSource2> locationSource2Provider,
            Provider<com.jakewharton.rxrelay2.Relay<Boolean>> connectivityCheckProvider,
            Provider<INavigationHelper> navigationHelperProvider,
            Provider<DistanceFormatter> distanceFormatterProvider) {
        // Forwarded positionally, so reordering these arguments must be matched in the constructor
        // signature.
        return new CarCloudDataFactory(module, carCloudProvider, benderProvider, vehicleProvider,
                vehicleServicesProvider, commuteDataSourceProvider, eventBusProvider, locationSource2Provider,
                connectivityCheckProvider, navigationHelperProvider, distanceFormatterProvider);
    }
}
