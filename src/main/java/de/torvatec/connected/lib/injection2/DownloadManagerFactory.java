/*
 * Yields a DownloadError object built by RsuModule.provideConnectionTypeChecker from a
 * NetworkMonitor and an RsuSettingsRepository. Both come from providers resolved at each get(), so
 * the module method runs once per call, and create simply forwards to the constructor.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.wifi.NetworkMonitor;
import de.torvatec.connected.lib.remote_software_update.download.precheck.DownloadError;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;
import javax.inject.Provider;

public final class DownloadManagerFactory implements Factory<DownloadError> {
  private final RsuModule module;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<RsuSettingsRepository> rsuSettingsRepositoryProvider;

  public DownloadManagerFactory(
      RsuModule module,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<RsuSettingsRepository> rsuSettingsRepositoryProvider) {
    // Asserted only when assertions are enabled; otherwise nulls pass through to get().
    assert module != null;
    this.module = module;
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
    assert rsuSettingsRepositoryProvider != null;
    this.rsuSettingsRepositoryProvider = rsuSettingsRepositoryProvider;
  }

  @Override
  public DownloadError get() {
    // The NetworkMonitor provider is queried before the settings provider, and a null from the
    // module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideConnectionTypeChecker(networkMonitorProvider.get(), rsuSettingsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadError> create(
      RsuModule module,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<RsuSettingsRepository> rsuSettingsRepositoryProvider) {
    return new DownloadManagerFactory(
        module, networkMonitorProvider, rsuSettingsRepositoryProvider);
  }
}
