/*
 * Supplies a ServiceAlertDataSource assembled by AppModule4.createServiceAlertDataSource from six
 * dependencies: a DistanceFormatterFactory, Android Resources, a CalendarProvider, a
 * TemperatureFormatter, a ToggleRepository and a TimeSource. The constructor keeps one Provider
 * for each, and get() delegates to provideDisplayConfig. That method reads all six Providers on
 * every call, so this class adds no caching of its own. create is a static shortcut to the
 * constructor and takes the same parameter order.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.units.distance.DistanceFormatterFactory;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;
import de.torvatec.connected.lib.alerts.ServiceAlertDataSource;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import javax.inject.Provider;

public final class DisplayConfigFactory implements Factory<ServiceAlertDataSource> {
  private final Provider<DistanceFormatterFactory> distanceFormatterFactoryProvider;

  /**
   * The Resources are read at each build rather than once, so each build receives whatever object
   * this Provider returns at that moment.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<CalendarProvider> calendarProviderProvider;

  private final Provider<TemperatureFormatter> temperatureFormatterProvider;

  private final Provider<ToggleRepository> toggleRepositoryProvider;

  private final Provider<TimeSource> timeSourceProvider;

  /**
   * get() is the entry point for the injection graph. Calling provideDisplayConfig directly has
   * the same effect.
   */
  @Override
  public ServiceAlertDataSource get() {
    return provideDisplayConfig();
  }

  public DisplayConfigFactory(
      Provider<DistanceFormatterFactory> distanceFormatterFactoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<CalendarProvider> calendarProviderProvider,
      Provider<TemperatureFormatter> temperatureFormatterProvider,
      Provider<ToggleRepository> toggleRepositoryProvider,
      Provider<TimeSource> timeSourceProvider) {
    // These asserts are active only under JVM assertions. Without them, a null Provider is
    // accepted here and fails later with a NullPointerException inside provideDisplayConfig.
    assert distanceFormatterFactoryProvider != null;
    this.distanceFormatterFactoryProvider = distanceFormatterFactoryProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert calendarProviderProvider != null;
    this.calendarProviderProvider = calendarProviderProvider;
    assert temperatureFormatterProvider != null;
    this.temperatureFormatterProvider = temperatureFormatterProvider;
    assert toggleRepositoryProvider != null;
    this.toggleRepositoryProvider = toggleRepositoryProvider;
    assert timeSourceProvider != null;
    this.timeSourceProvider = timeSourceProvider;
  }

  public ServiceAlertDataSource provideDisplayConfig() {
    // The arguments follow the field order: distance formatter, resources, calendar, temperature
    // formatter, toggles, time source. This order must match createServiceAlertDataSource. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule4.createServiceAlertDataSource(
            distanceFormatterFactoryProvider.get(),
            resourcesProvider.get(),
            calendarProviderProvider.get(),
            temperatureFormatterProvider.get(),
            toggleRepositoryProvider.get(),
            timeSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The six Provider types are all distinct, so passing the arguments in the wrong order would
   * fail to compile rather than miswire silently.
   */
  public static Factory<ServiceAlertDataSource> create(
      Provider<DistanceFormatterFactory> distanceFormatterFactoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<CalendarProvider> calendarProviderProvider,
      Provider<TemperatureFormatter> temperatureFormatterProvider,
      Provider<ToggleRepository> toggleRepositoryProvider,
      Provider<TimeSource> timeSourceProvider) {
    return new DisplayConfigFactory(
        distanceFormatterFactoryProvider,
        resourcesProvider,
        calendarProviderProvider,
        temperatureFormatterProvider,
        toggleRepositoryProvider,
        timeSourceProvider);
  }
}
