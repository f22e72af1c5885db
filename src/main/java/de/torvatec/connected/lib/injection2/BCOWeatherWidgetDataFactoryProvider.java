/*
 * Supplies IBCOWeatherWidgetDataFactory objects through one shared, stateless wrapper. Each get()
 * calls ServiceModule2.createWeatherWidgetDataFactory, which constructs a new
 * BCOWeatherWidgetDataFactory; a null result fails fast via checkNotNull.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.IBCOWeatherWidgetDataFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BCOWeatherWidgetDataFactoryProvider implements Factory<IBCOWeatherWidgetDataFactory> {
  private static final BCOWeatherWidgetDataFactoryProvider instance = new BCOWeatherWidgetDataFactoryProvider();

  @Override
  public IBCOWeatherWidgetDataFactory get() {
    return Preconditions.checkNotNull(
        ServiceModule2.createWeatherWidgetDataFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBCOWeatherWidgetDataFactory> create() {
    return instance;
  }
};
