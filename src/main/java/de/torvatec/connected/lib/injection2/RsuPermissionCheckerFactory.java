/*
 * Adapts RsuModule.providePermissionsChecker to Dagger's Factory interface: the constructor keeps
 * the module and a SessionController provider, and get() fetches the controller, builds the
 * WriteStoragePermissionChecker through the module and returns it under the DownloadException
 * type.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.remote_software_update.download.precheck.DownloadException;
import javax.inject.Provider;

/**
 * Factory for the DownloadException binding; each get() asks the module for a new checker.
 */
public final class RsuPermissionCheckerFactory implements Factory<DownloadException> {
  private final RsuModule module;
  private final Provider<SessionController> sessionControllerProvider;

  public RsuPermissionCheckerFactory(RsuModule module,
      Provider<SessionController> sessionControllerProvider) {
    // These asserts act only with assertions enabled; otherwise a null argument is stored and
    // fails with a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public DownloadException get() {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(
        module.providePermissionsChecker(sessionControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadException> create(RsuModule module,
      Provider<SessionController> sessionControllerProvider) {
    return new RsuPermissionCheckerFactory(module, sessionControllerProvider);
  }
}
