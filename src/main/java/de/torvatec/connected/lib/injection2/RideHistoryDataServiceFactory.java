/*
 * Produces the ride history data service for Dagger. It takes an API client, a login state and a
 * DateParser from three providers and hands them to
 * RideHistoryModule.provideRideHistoryDataService. Both get() and getRideHistoryDataService()
 * follow this path. The factory holds only the module and the providers set in the constructor.
 * Its output type, RideHistoryService, is what RideHistoryServiceFactory's service provider
 * supplies.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi;
import de.torvatec.connected.lib.ridehistory.remote.RideHistoryService;
import de.torvatec.connected.lib.settings.datetime.DateParser;

/**
 * Factory that supplies the ride history data service through {@link RideHistoryModule}.
 */
public final class RideHistoryDataServiceFactory implements dagger.internal.Factory {
    private final RideHistoryModule module;

    private final javax.inject.Provider<IRideHistoryApi> rideHistoryApiProvider;

    private final javax.inject.Provider<LoginState> loginStateProvider;

    /**
     * Although the field is named for a formatter, it supplies a DateParser, which becomes the
     * module's third argument.
     */
    private final javax.inject.Provider<DateParser> dateFormatterProvider;

    @Override
    public Object get() {
        return getRideHistoryDataService();
    }

    public RideHistoryDataServiceFactory(
            RideHistoryModule module,
            javax.inject.Provider<IRideHistoryApi> rideHistoryApiProvider,
            javax.inject.Provider<LoginState> loginStateProvider,
            javax.inject.Provider<DateParser> dateFormatterProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null is stored,
        // and it fails later inside getRideHistoryDataService.
        assert module != null;
        this.module = module;
        assert rideHistoryApiProvider != null;
        this.rideHistoryApiProvider = rideHistoryApiProvider;
        assert loginStateProvider != null;
        this.loginStateProvider = loginStateProvider;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
    }


    public RideHistoryService getRideHistoryDataService() {
        // Every call asks each provider again, so whether inputs are shared depends on those
        // providers. A null from the module throws with the given message.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideRideHistoryDataService(
                        rideHistoryApiProvider.get(), loginStateProvider.get(), dateFormatterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<RideHistoryService> create(
            RideHistoryModule module,
            javax.inject.Provider<IRideHistoryApi> rideHistoryApiProvider,
            javax.inject.Provider<LoginState> loginStateProvider,
            javax.inject.Provider<DateParser> dateFormatterProvider) {
        return new RideHistoryDataServiceFactory(
                module, rideHistoryApiProvider, loginStateProvider, dateFormatterProvider);
    }
}
