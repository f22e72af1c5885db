/*
 * Provides a WeatherGuardViewModel by pulling arguments, a proactive car source and a date
 * formatter from their providers and passing them to ServiceModule.createWeatherGuardViewModel.
 * create builds the factory, and each call to get or provideTripViewModel yields a new view model
 * from the same held module.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.activity_screen.proactive.ProactiveCarSource;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.weatherguard.viewmodel.WeatherGuardViewModel;
import javax.inject.Provider;

public final class TripViewModelFactory
        implements Factory
{
    private final ServiceModule serviceModule;
    
    /**
     * Must yield ProactiveArguments.WeatherGuardDetailsArguments, because the module casts to that
     * subtype and throws ClassCastException for any other.
     */
    private final Provider<ProactiveArguments> argumentsProvider;
    
    private final Provider<ProactiveCarSource> proactiveCarSourceProvider;
    
    private final Provider<DateTimeFormatter> dateFormatterProvider;
    
    @Override
    public Object get()
    {
        return provideTripViewModel();
    }
    
    /**
     * The asserts take effect only with assertions enabled; otherwise a null provider fails at the
     * first provideTripViewModel call.
     */
    public TripViewModelFactory(ServiceModule serviceModule, Provider<ProactiveArguments> argumentsProvider, Provider<ProactiveCarSource> proactiveCarSourceProvider,
            Provider<DateTimeFormatter> dateFormatterProvider)
    {
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert argumentsProvider != null;
        this.argumentsProvider = argumentsProvider;
        assert proactiveCarSourceProvider != null;
        this.proactiveCarSourceProvider = proactiveCarSourceProvider;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
    }
    
    public WeatherGuardViewModel provideTripViewModel()
    {
        // Each provider is asked once per call, and a null from the module is turned into a
        // NullPointerException by checkNotNull.
        return Preconditions.checkNotNull(
                serviceModule.createWeatherGuardViewModel(argumentsProvider.get(), proactiveCarSourceProvider.get(), dateFormatterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<WeatherGuardViewModel> create(ServiceModule serviceModule, Provider<ProactiveArguments> argumentsProvider,
            Provider<ProactiveCarSource> proactiveCarSourceProvider, Provider<DateTimeFormatter> dateFormatterProvider)
    {
        return new TripViewModelFactory(serviceModule, argumentsProvider, proactiveCarSourceProvider, dateFormatterProvider);
    }
    
}
