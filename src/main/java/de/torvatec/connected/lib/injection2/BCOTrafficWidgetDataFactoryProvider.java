/*
 * Supplies IBCOTrafficWidgetDataFactory objects through a single fieldless wrapper. get() calls
 * ServiceModule2.createTrafficWidgetDataFactory, which constructs a new
 * BCOTrafficWidgetDataFactory per call; checkNotNull turns a null into NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficWidgetDataFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BCOTrafficWidgetDataFactoryProvider implements Factory<IBCOTrafficWidgetDataFactory> {
  private static final BCOTrafficWidgetDataFactoryProvider instance = new BCOTrafficWidgetDataFactoryProvider();

  @Override
  public IBCOTrafficWidgetDataFactory get() {
    return Preconditions.checkNotNull(
        ServiceModule2.createTrafficWidgetDataFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBCOTrafficWidgetDataFactory> create() {
    return instance;
  }
};
