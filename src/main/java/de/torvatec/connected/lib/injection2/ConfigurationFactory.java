/*
 * Dagger factory for SchedulerProvider with no inputs, so a single stateless INSTANCE is shared
 * and every get() simply calls AppModule2.createSchedulerProvider.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

public final class ConfigurationFactory implements Factory<SchedulerProvider> {
  private static final ConfigurationFactory INSTANCE = new ConfigurationFactory();

  @Override
  public SchedulerProvider get() {
    // Each call delegates to AppModule2.createSchedulerProvider; a null result throws.
    return Preconditions.checkNotNull(
        AppModule2.createSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object on every call rather than allocating a new factory.
   */
  public static Factory<SchedulerProvider> create() {
    return INSTANCE;
  }
}
