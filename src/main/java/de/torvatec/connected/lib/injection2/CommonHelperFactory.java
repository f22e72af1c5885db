/*
 * Dagger factory that produces a SessionController by fetching a Launcher from its provider each
 * time get() runs and passing it to AppModule2, with checkNotNull turning a null result into a
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.common.compat.Launcher;
import javax.inject.Provider;

/**
 * Supplies an SessionController that AppModule2.createSessionController builds from a
 * Launcher.
 */
public final class CommonHelperFactory
    implements Factory<SessionController> {
  /**
   * Queried once per get(); the Launcher is not kept between calls.
   */
  private final Provider<Launcher> launcherProvider;

  public CommonHelperFactory(
      Provider<Launcher> launcherProvider) {
    assert launcherProvider != null;
    this.launcherProvider = launcherProvider;
  }

  @Override
  public SessionController get() {
    return Preconditions.checkNotNull(
        AppModule2.createSessionController(launcherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionController> create(
      Provider<Launcher> launcherProvider) {
    // Static twin of the constructor; each call builds a new factory.
    return new CommonHelperFactory(launcherProvider);
  }
}
