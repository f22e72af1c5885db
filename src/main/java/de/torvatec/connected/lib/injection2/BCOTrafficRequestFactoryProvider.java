/*
 * Supplies IBCOTrafficRequestFactory objects. The static wrapper holds no state, and every get()
 * delegates to ServiceModule2.createTrafficRequestFactory, which returns a new
 * BCOTrafficRequestFactory each time; a null would throw NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BCOTrafficRequestFactoryProvider implements Factory<IBCOTrafficRequestFactory> {
  private static final BCOTrafficRequestFactoryProvider instance = new BCOTrafficRequestFactoryProvider();

  @Override
  public IBCOTrafficRequestFactory get() {
    return Preconditions.checkNotNull(
        ServiceModule2.createTrafficRequestFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBCOTrafficRequestFactory> create() {
    return instance;
  }
};
