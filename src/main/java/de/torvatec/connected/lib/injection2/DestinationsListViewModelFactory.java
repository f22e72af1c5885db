/*
 * Produces an IBCODestinationsListViewModel for a Dagger graph from eight injected providers. The
 * constructor only stores the providers, and nothing is resolved until get, which delegates to
 * provideDestinationsListViewModel. That method resolves each provider and passes the results to
 * the static TripViewModelModule.createDestinationsListViewModel, so this factory holds no module
 * instance. Because that module method constructs a new view model, every get yields a separate
 * instance and calls every provider again.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCODestinationsListViewModel;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import rx.subscriptions.CompositeSubscription;

import javax.inject.Provider;

public final class DestinationsListViewModelFactory implements Factory<IBCODestinationsListViewModel> {

    /**
     * Each field holds a provider rather than a resolved value, so dependencies are fetched at
     * build time and can differ between builds if a provider hands out new objects.
     */
    private final Provider<ITripProviderService> tripProviderServiceProvider;

    private final Provider<CompositeSubscription> compositeSubscriptionProvider;

    private final Provider<IMapGatewayApi> mapGatewayApiProvider;

    private final Provider<ICdsMetaService> cdsMetaServiceProvider;

    private final Provider<IBCOTrafficRequestFactory> trafficRequestFactoryProvider;

    private final Provider<IVehicleUserLocationProvider> userLocationProvider;

    private final Provider<DistanceFormatter> distanceFormatterProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    public DestinationsListViewModelFactory(Provider<ITripProviderService> tripProviderServiceProvider,
                                            Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<IMapGatewayApi> mapGatewayApiProvider,
                                            Provider<ICdsMetaService> cdsMetaServiceProvider, Provider<IBCOTrafficRequestFactory> trafficRequestFactoryProvider,
                                            Provider<IVehicleUserLocationProvider> userLocationProvider, Provider<DistanceFormatter> distanceFormatterProvider,
                                            Provider<SchedulerProvider> schedulerProvider) {
        // The asserts check something only when the JVM runs with assertions enabled; with them
        // off, a null provider is accepted here and fails later with a NullPointerException when
        // provideDestinationsListViewModel dereferences it.
        assert tripProviderServiceProvider != null;
        this.tripProviderServiceProvider = tripProviderServiceProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert mapGatewayApiProvider != null;
        this.mapGatewayApiProvider = mapGatewayApiProvider;
        assert cdsMetaServiceProvider != null;
        this.cdsMetaServiceProvider = cdsMetaServiceProvider;
        assert trafficRequestFactoryProvider != null;
        this.trafficRequestFactoryProvider = trafficRequestFactoryProvider;
        assert userLocationProvider != null;
        this.userLocationProvider = userLocationProvider;
        assert distanceFormatterProvider != null;
        this.distanceFormatterProvider = distanceFormatterProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public IBCODestinationsListViewModel get() {
        return provideDestinationsListViewModel();
    }

    public IBCODestinationsListViewModel provideDestinationsListViewModel() {
        // Java evaluates these arguments left to right, so the providers are resolved in parameter
        // order: trip service, subscription, map gateway, CDS meta service, traffic request
        // factory, location provider, distance formatter, scheduler. The module then moves the
        // subscription to the front for the view model constructor. A null view model makes
        // Preconditions.checkNotNull throw NullPointerException with the message given.
        return Preconditions.checkNotNull(
                TripViewModelModule.createDestinationsListViewModel(tripProviderServiceProvider.get(), compositeSubscriptionProvider.get(),
                                                                    mapGatewayApiProvider.get(), cdsMetaServiceProvider.get(),
                                                                    trafficRequestFactoryProvider.get(), userLocationProvider.get(),
                                                                    distanceFormatterProvider.get(), schedulerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor, with the providers forwarded in the same
     * order; all eight provider types differ, so the compiler rejects any swapped argument.
     */
    public static Factory<IBCODestinationsListViewModel> create(Provider<ITripProviderService> tripProviderServiceProvider,
                                                                Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<IMapGatewayApi> mapGatewayApiProvider,
                                                                Provider<ICdsMetaService> cdsMetaServiceProvider, Provider<IBCOTrafficRequestFactory> trafficRequestFactoryProvider,
                                                                Provider<IVehicleUserLocationProvider> userLocationProvider,
                                                                Provider<DistanceFormatter> distanceFormatterProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new DestinationsListViewModelFactory(tripProviderServiceProvider, compositeSubscriptionProvider, mapGatewayApiProvider, cdsMetaServiceProvider,
                                                    trafficRequestFactoryProvider, userLocationProvider, distanceFormatterProvider, schedulerProvider);
    }

}
