/*
 * Provides a RideHistoryService by pulling a ride history API, a login state and a date parser
 * from their providers and passing them to ServiceModule.createRideHistoryDataService, which
 * builds a RideHistoryServiceImpl. The ServiceModule is held directly, so all services built by
 * one factory come from the same module instance.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi;
import de.torvatec.connected.lib.ridehistory.remote.RideHistoryService;
import de.torvatec.connected.lib.settings.datetime.DateParser;
import javax.inject.Provider;

public final class RideHistoryDataServiceFactory2
        implements Factory
{
    private final ServiceModule serviceModule;
    
    private final Provider<IRideHistoryApi> rideHistoryApiProvider;
    
    private final Provider<LoginState> loginStateProvider;
    
    /**
     * Supplies a DateParser, not the DateTimeFormatter used by the view model factories in this
     * package; the module passes it to RideHistoryServiceImpl as its third argument.
     */
    private final Provider<DateParser> dateFormatterProvider;
    
    @Override
    public Object get()
    {
        return provideRideHistoryDataService();
    }
    
    /**
     * These asserts run only when assertions are enabled; otherwise a null provider fails later,
     * inside provideRideHistoryDataService.
     */
    public RideHistoryDataServiceFactory2(ServiceModule serviceModule, Provider<IRideHistoryApi> rideHistoryApiProvider,
            Provider<LoginState> loginStateProvider, Provider<DateParser> dateFormatterProvider)
    {
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert rideHistoryApiProvider != null;
        this.rideHistoryApiProvider = rideHistoryApiProvider;
        assert loginStateProvider != null;
        this.loginStateProvider = loginStateProvider;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
    }
    
    public RideHistoryService provideRideHistoryDataService()
    {
        // The login state fills the module's userProfile parameter. The module null-checks each of
        // the three values before building the service, and checkNotNull guards the result here.
        return Preconditions.checkNotNull(
                serviceModule.createRideHistoryDataService(rideHistoryApiProvider.get(), loginStateProvider.get(), dateFormatterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<RideHistoryService> create(ServiceModule serviceModule, Provider<IRideHistoryApi> rideHistoryApiProvider,
            Provider<LoginState> loginStateProvider, Provider<DateParser> dateFormatterProvider)
    {
        return new RideHistoryDataServiceFactory2(serviceModule, rideHistoryApiProvider, loginStateProvider, dateFormatterProvider);
    }
    
}
