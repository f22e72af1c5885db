/*
 * Supplies IBCOTrafficInfoFactory objects through one shared wrapper that holds no fields. Each
 * get() calls ServiceModule2.createTrafficInfoFactory, which returns a new BCOTrafficInfoFactory,
 * and checkNotNull rejects a null.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficInfoFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BCOTrafficInfoFactoryProvider implements Factory<IBCOTrafficInfoFactory> {
  private static final BCOTrafficInfoFactoryProvider instance = new BCOTrafficInfoFactoryProvider();

  @Override
  public IBCOTrafficInfoFactory get() {
    return Preconditions.checkNotNull(
        ServiceModule2.createTrafficInfoFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBCOTrafficInfoFactory> create() {
    return instance;
  }
};
