/*
 * Provides an AchievementDetailsViewModel by pulling arguments, a RideHistoryService and a date
 * formatter from their providers and passing them to ServiceModule.createRideHistoryListViewModel.
 * The RideHistoryService it consumes is the type RideHistoryDataServiceFactory2 produces. Each
 * call builds a new view model.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.achievements.viewmodel.AchievementDetailsViewModel;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.ridehistory.remote.RideHistoryService;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import javax.inject.Provider;

public final class RideHistoryViewModelFactory
        implements Factory
{
    private final ServiceModule serviceModule;
    
    /**
     * Must yield ProactiveArguments.AchievementDetailsArguments; the module casts to that subtype,
     * and any other subtype throws ClassCastException.
     */
    private final Provider<ProactiveArguments> argumentsProvider;
    
    private final Provider<RideHistoryService> rideHistoryDataProvider;
    
    private final Provider<DateTimeFormatter> dateFormatterProvider;
    
    @Override
    public Object get()
    {
        return provideRideHistoryViewModel();
    }
    
    /**
     * The checks apply only with assertions enabled; otherwise a null provider fails when
     * provideRideHistoryViewModel calls get.
     */
    public RideHistoryViewModelFactory(ServiceModule serviceModule, Provider<ProactiveArguments> argumentsProvider,
            Provider<RideHistoryService> rideHistoryDataProvider, Provider<DateTimeFormatter> dateFormatterProvider)
    {
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert argumentsProvider != null;
        this.argumentsProvider = argumentsProvider;
        assert rideHistoryDataProvider != null;
        this.rideHistoryDataProvider = rideHistoryDataProvider;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
    }
    
    public AchievementDetailsViewModel provideRideHistoryViewModel()
    {
        // The module hands the formatter to the view model constructor before the data service,
        // the reverse of this call's order. A null result triggers checkNotNull's
        // NullPointerException.
        return Preconditions.checkNotNull(
                serviceModule.createRideHistoryListViewModel(argumentsProvider.get(), rideHistoryDataProvider.get(), dateFormatterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<AchievementDetailsViewModel> create(ServiceModule serviceModule, Provider<ProactiveArguments> argumentsProvider,
            Provider<RideHistoryService> rideHistoryDataProvider, Provider<DateTimeFormatter> dateFormatterProvider)
    {
        return new RideHistoryViewModelFactory(serviceModule, argumentsProvider, rideHistoryDataProvider, dateFormatterProvider);
    }
    
}
