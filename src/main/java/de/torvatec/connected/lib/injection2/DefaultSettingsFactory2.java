/*
 * Zero-input Dagger factory for AppHealthListener; the one shared INSTANCE is returned by create()
 * and each get() builds through AppModule2.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.monitor.AppHealthListener;

public final class DefaultSettingsFactory2 implements Factory<AppHealthListener> {
  /**
   * Holds no state, so a single instance serves every caller.
   */
  private static final DefaultSettingsFactory2 INSTANCE = new DefaultSettingsFactory2();

  @Override
  public AppHealthListener get() {
    // Delegates to AppModule2.createAppHealthListener on every call; null throws.
    return Preconditions.checkNotNull(
        AppModule2.createAppHealthListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppHealthListener> create() {
    return INSTANCE;
  }
}
