package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.availability.AvailabilityChecker;
import de.torvatec.connected.lib.common.compat.Launcher;
import javax.inject.Provider;

/**
 * Supplies an AvailabilityChecker that AppModule2.createAvailabilityChecker builds from a
 * Launcher.
 */
public final class CommonHelperFactory
    implements Factory<AvailabilityChecker> {
  private final Provider<Launcher> launcherProvider;

  public CommonHelperFactory(
      Provider<Launcher> launcherProvider) {
    assert launcherProvider != null;
    this.launcherProvider = launcherProvider;
  }

  @Override
  public AvailabilityChecker get() {
    // The Launcher is taken from its provider at call time, never at construction; a null result
    // throws.
    return Preconditions.checkNotNull(
        AppModule2.createAvailabilityChecker(launcherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AvailabilityChecker> create(
      Provider<Launcher> launcherProvider) {
    return new CommonHelperFactory(launcherProvider);
  }
}
