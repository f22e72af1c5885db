package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi;
import de.torvatec.connected.lib.ridehistory.remote.RideHistoryService;
import de.torvatec.connected.lib.settings.datetime.DateParser;

/**
 * Factory that supplies the ride history data service through {@link RideHistoryModule}.
 */
public final class RideHistoryDataServiceFactory implements c.a.b_2 {
    private final RideHistoryModule module;

    private final javax.a.a_2<IRideHistoryApi> retrofitApiProvider;

    private final javax.a.a_2<LoginState> userProfileProvider;

    private final javax.a.a_2<DateParser> dateFormatterProvider;

    @Override
    public Object b() {
        return getRideHistoryDataService();
    }

    /**
     * The asserts only run when assertions are enabled. Without them, a null module or provider is
     * only found when b() runs.
     */
    public RideHistoryDataServiceFactory(
            RideHistoryModule module,
            javax.a.a_2<IRideHistoryApi> retrofitApiProvider,
            javax.a.a_2<LoginState> userProfileProvider,
            javax.a.a_2<DateParser> dateFormatterProvider) {
        assert module != null;
        this.module = module;
        assert retrofitApiProvider != null;
        this.retrofitApiProvider = retrofitApiProvider;
        assert userProfileProvider != null;
        this.userProfileProvider = userProfileProvider;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
    }


    /**
     * Reads each provider anew on every call and delegates to the module, which rejects null
     * arguments. A null from the module is turned into a failure with the given message.
     */
    public RideHistoryService getRideHistoryDataService() {
        return c.a.e_2.a(
                module.provideRideHistoryDataService(
                        retrofitApiProvider.b(), userProfileProvider.b(), dateFormatterProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The result is typed to RideHistoryService, which matches what b() returns through
     * getRideHistoryDataService().
     */
    public static c.a.b_2<RideHistoryService> create(
            RideHistoryModule module,
            javax.a.a_2<IRideHistoryApi> retrofitApiProvider,
            javax.a.a_2<LoginState> userProfileProvider,
            javax.a.a_2<DateParser> dateFormatterProvider) {
        return new RideHistoryDataServiceFactory(
                module, retrofitApiProvider, userProfileProvider, dateFormatterProvider);
    }
}
