/*
 * Dagger factory that takes a PowerManager from its provider on each get(), passes it to
 * RsuModule.provideWakeLockManager, and returns the PowerWakeLockManager built around it.
 */
package de.torvatec.connected.lib.injection2;

import android.os.PowerManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_software_update.connection.WakeLockManager;
import javax.inject.Provider;

public final class WakeLockManagerFactory implements Factory<WakeLockManager> {
  private final RsuModule module;
  private final Provider<PowerManager> powerManagerProvider;

  public WakeLockManagerFactory(RsuModule module,
      Provider<PowerManager> powerManagerProvider) {
    assert module != null;
    this.module = module;
    assert powerManagerProvider != null;
    this.powerManagerProvider = powerManagerProvider;
  }

  @Override
  public WakeLockManager get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // this factory never hands null to an injection site.
    return Preconditions.checkNotNull(
        module.provideWakeLockManager(powerManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WakeLockManager> create(RsuModule module,
      Provider<PowerManager> powerManagerProvider) {
    return new WakeLockManagerFactory(module, powerManagerProvider);
  }
}
