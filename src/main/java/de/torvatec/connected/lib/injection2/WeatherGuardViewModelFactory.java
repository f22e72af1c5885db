/*
 * Supplies a WeatherGuardViewModel from a held ServiceModule plus three providers: proactive
 * arguments, proactive car source and date-time formatter. It mirrors ActivityModelFactory, which
 * calls the same module with these three inputs and a vehicle repository added. Both view models
 * can therefore be built from the same argument and car-source providers.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.activity_screen.proactive.ProactiveCarSource;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.weatherguard.viewmodel.WeatherGuardViewModel;
import javax.inject.Provider;

/**
 * Dagger factory for WeatherGuardViewModel, built through
 * ServiceModule.createWeatherGuardViewModel on every get().
 */
public final class WeatherGuardViewModelFactory implements Factory<WeatherGuardViewModel> {
  /**
   * Set once and reused for every get(). This class caches nothing, so each get() reaches the
   * module again.
   */
  private final ServiceModule module;

  private final Provider<ProactiveArguments> proactiveArgumentsProvider;

  private final Provider<ProactiveCarSource> proactiveCarSourceProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public WeatherGuardViewModelFactory(
      ServiceModule module,
      Provider<ProactiveArguments> proactiveArgumentsProvider,
      Provider<ProactiveCarSource> proactiveCarSourceProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    // Assertions take effect only when enabled for the JVM. With them off, a null provider is kept
    // and surfaces as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert proactiveArgumentsProvider != null;
    this.proactiveArgumentsProvider = proactiveArgumentsProvider;
    assert proactiveCarSourceProvider != null;
    this.proactiveCarSourceProvider = proactiveCarSourceProvider;
    assert dateTimeFormatterProvider != null;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public WeatherGuardViewModel get() {
    return provideWeatherGuardViewModel();
  }

  public WeatherGuardViewModel provideWeatherGuardViewModel() {
    // Providers are read in argument order on each call. A null return from the module is rejected
    // with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.createWeatherGuardViewModel(
            proactiveArgumentsProvider.get(), proactiveCarSourceProvider.get(), dateTimeFormatterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeatherGuardViewModel> create(
      ServiceModule module,
      Provider<ProactiveArguments> proactiveArgumentsProvider,
      Provider<ProactiveCarSource> proactiveCarSourceProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new WeatherGuardViewModelFactory(module, proactiveArgumentsProvider, proactiveCarSourceProvider, dateTimeFormatterProvider);
  }
}
