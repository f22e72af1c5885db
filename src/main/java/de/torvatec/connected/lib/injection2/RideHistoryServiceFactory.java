/*
 * Produces the ride history view for Dagger. On each request it takes a RideHistoryService and a
 * ToggleRepository from its providers and passes them to
 * RideHistoryModule.provideRideHistoryService, which returns a RideHistoryViewModel. Despite the
 * class and method names, the output type is RideHistoryView. The factory keeps only the module
 * and two providers, fixed at construction.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.ridehistory.presenter.RideHistoryView;
import de.torvatec.connected.lib.ridehistory.remote.RideHistoryService;

/**
 * Factory that supplies the ride history view model through {@link RideHistoryModule}.
 */
public final class RideHistoryServiceFactory implements dagger.internal.Factory {
    private final RideHistoryModule module;

    /**
     * The RideHistoryService supplied here is the type that RideHistoryDataServiceFactory
     * produces.
     */
    private final javax.inject.Provider<RideHistoryService> rideHistoryServiceProvider;

    private final javax.inject.Provider<ToggleRepository> featureToggleManagerProvider;

    @Override
    public Object get() {
        return getRideHistoryService();
    }

    public RideHistoryServiceFactory(
            RideHistoryModule module,
            javax.inject.Provider<RideHistoryService> rideHistoryServiceProvider,
            javax.inject.Provider<ToggleRepository> featureToggleManagerProvider) {
        // As in the data service factory, these asserts take effect only with assertions enabled.
        // Without them, a null provider surfaces at the first call to get().
        assert module != null;
        this.module = module;
        assert rideHistoryServiceProvider != null;
        this.rideHistoryServiceProvider = rideHistoryServiceProvider;
        assert featureToggleManagerProvider != null;
        this.featureToggleManagerProvider = featureToggleManagerProvider;
    }

    public RideHistoryView getRideHistoryService() {
        // The service provider is called before the toggle provider, following the argument order.
        // The result is checked, so a null view model throws instead of being injected.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideRideHistoryService(
                        rideHistoryServiceProvider.get(), featureToggleManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Pairs with RideHistoryDataServiceFactory: its output type is what rideHistoryServiceProvider
     * supplies here.
     */
    public static dagger.internal.Factory<RideHistoryView> create(
            RideHistoryModule module,
            javax.inject.Provider<RideHistoryService> rideHistoryServiceProvider,
            javax.inject.Provider<ToggleRepository> featureToggleManagerProvider) {
        // Each call returns a new factory, and providers are not called until get() runs.
        return new RideHistoryServiceFactory(module, rideHistoryServiceProvider, featureToggleManagerProvider);
    }
}
