/*
 * Constructs an RsuDownloadManager by passing a DownloadQueue, a DownloadRequestFactory, an
 * RsuSettingsRepository, an RsuStore and Analytics to RsuModule.provideRsuDownloadManager. The
 * constructor keeps its arguments unchanged in final fields. get() resolves all five providers in
 * order and delegates to the module on every call, with no caching, so each call yields whatever
 * the module returns for that call.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.DownloadQueue;
import de.torvatec.connected.lib.remote_software_update.download.RsuDownloadManager;
import de.torvatec.connected.lib.remote_software_update.model.download.DownloadRequestFactory;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuStore;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;
import javax.inject.Provider;

public final class DownloadTaskFactory implements Factory<RsuDownloadManager> {
  private final RsuModule module;

  private final Provider<DownloadQueue> downloadQueueProvider;

  private final Provider<DownloadRequestFactory> downloadRequestFactoryProvider;

  private final Provider<RsuSettingsRepository> settingsProvider;

  private final Provider<RsuStore> rsuStoreProvider;

  private final Provider<Analytics> analyticsProvider;

  public DownloadTaskFactory(
      RsuModule module,
      Provider<DownloadQueue> downloadQueueProvider,
      Provider<DownloadRequestFactory> downloadRequestFactoryProvider,
      Provider<RsuSettingsRepository> settingsProvider,
      Provider<RsuStore> rsuStoreProvider,
      Provider<Analytics> analyticsProvider) {
    // Null checks that only run with assertions enabled; when disabled, a missing provider shows
    // up later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert downloadQueueProvider != null;
    this.downloadQueueProvider = downloadQueueProvider;
    assert downloadRequestFactoryProvider != null;
    this.downloadRequestFactoryProvider = downloadRequestFactoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert rsuStoreProvider != null;
    this.rsuStoreProvider = rsuStoreProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RsuDownloadManager get() {
    // Analytics is resolved last; if any earlier provider throws, the module method is never
    // called and no manager is built.
    return Preconditions.checkNotNull(
        module.provideRsuDownloadManager(
            downloadQueueProvider.get(),
            downloadRequestFactoryProvider.get(),
            settingsProvider.get(),
            rsuStoreProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor unchanged; the five provider types are distinct, so misordered
   * arguments do not compile.
   */
  public static Factory<RsuDownloadManager> create(
      RsuModule module,
      Provider<DownloadQueue> downloadQueueProvider,
      Provider<DownloadRequestFactory> downloadRequestFactoryProvider,
      Provider<RsuSettingsRepository> settingsProvider,
      Provider<RsuStore> rsuStoreProvider,
      Provider<Analytics> analyticsProvider) {
    return new DownloadTaskFactory(
        module,
        downloadQueueProvider,
        downloadRequestFactoryProvider,
        settingsProvider,
        rsuStoreProvider,
        analyticsProvider);
  }
}
