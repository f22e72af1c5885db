/*
 * Dependency-free Dagger factory for DurationSplitter; with no fields to vary, create() always
 * returns the one shared INSTANCE.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.settings.datetime.DurationSplitter;

public final class CacheFactory implements Factory<DurationSplitter> {
  /**
   * Built once at class load and reused by every create() caller.
   */
  private static final CacheFactory INSTANCE = new CacheFactory();

  @Override
  public DurationSplitter get() {
    // Each call delegates to AppModule2.createDurationSplitter; a null result throws.
    return Preconditions.checkNotNull(
        AppModule2.createDurationSplitter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DurationSplitter> create() {
    return INSTANCE;
  }
}
