/*
 * Supplies the slf4j Logger named "remote360" through Remote360Factories.createLogger. The factory
 * needs no inputs, so asProvider hands out one shared instance.
 */
package de.torvatec.connected.lib.injection2;

import org.slf4j.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerFactory2 implements Factory<Logger> {
  private static final LoggerFactory2 INSTANCE = new LoggerFactory2();

  @Override
  public Logger get() {
    return provide();
  }

  public Logger provide() {
    return Preconditions.checkNotNull(
        Remote360Factories.createLogger(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Logger> asProvider() {
    return INSTANCE;
  }
}
