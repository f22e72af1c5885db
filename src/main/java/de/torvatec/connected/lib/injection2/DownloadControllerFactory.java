/*
 * Produces an RsuPreconditionChecker by handing five collaborators to
 * RsuModule.provideRsuPreconditionChecker: a storage sufficiency checker, a DownloadError, an
 * RsuRequestCache, an RsuSettingsRepository and a DownloadException. The providers are stored at
 * construction and only queried inside get(), so building this factory creates none of the
 * dependencies. Each get() queries all five providers again and calls the module anew, with
 * nothing cached here.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_software_update.download.precheck.DownloadError;
import de.torvatec.connected.lib.remote_software_update.download.precheck.DownloadException;
import de.torvatec.connected.lib.remote_software_update.download.precheck.RsuStorageSufficiencyChecker;
import de.torvatec.connected.lib.remote_software_update.download.precheck.RsuPreconditionChecker;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestCache;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;
import javax.inject.Provider;

public final class DownloadControllerFactory implements Factory<RsuPreconditionChecker> {
  private final RsuModule module;

  /**
   * Each provider field has a distinct type, so arguments passed to the constructor or create in
   * the wrong order fail to compile instead of being silently mixed up.
   */
  private final Provider<RsuStorageSufficiencyChecker> rsuStorageSufficiencyCheckerProvider;

  private final Provider<DownloadError> downloadErrorProvider;

  private final Provider<RsuRequestCache> rsuRequestCacheProvider;

  private final Provider<RsuSettingsRepository> rsuSettingsRepositoryProvider;

  private final Provider<DownloadException> downloadExceptionProvider;

  public DownloadControllerFactory(
      RsuModule module,
      Provider<RsuStorageSufficiencyChecker> rsuStorageSufficiencyCheckerProvider,
      Provider<DownloadError> downloadErrorProvider,
      Provider<RsuRequestCache> rsuRequestCacheProvider,
      Provider<RsuSettingsRepository> rsuSettingsRepositoryProvider,
      Provider<DownloadException> downloadExceptionProvider) {
    // These checks apply only with assertions enabled; without them a null provider is accepted
    // here and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert rsuStorageSufficiencyCheckerProvider != null;
    this.rsuStorageSufficiencyCheckerProvider = rsuStorageSufficiencyCheckerProvider;
    assert downloadErrorProvider != null;
    this.downloadErrorProvider = downloadErrorProvider;
    assert rsuRequestCacheProvider != null;
    this.rsuRequestCacheProvider = rsuRequestCacheProvider;
    assert rsuSettingsRepositoryProvider != null;
    this.rsuSettingsRepositoryProvider = rsuSettingsRepositoryProvider;
    assert downloadExceptionProvider != null;
    this.downloadExceptionProvider = downloadExceptionProvider;
  }

  @Override
  public RsuPreconditionChecker get() {
    // Providers are queried left to right in the module method's parameter order. A null return
    // from provideRsuPreconditionChecker becomes a NullPointerException carrying the message
    // below, so it never reaches callers.
    return Preconditions.checkNotNull(
        module.provideRsuPreconditionChecker(
            rsuStorageSufficiencyCheckerProvider.get(),
            downloadErrorProvider.get(),
            rsuRequestCacheProvider.get(),
            rsuSettingsRepositoryProvider.get(),
            downloadExceptionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; it adds no checks or caching of its own.
   */
  public static Factory<RsuPreconditionChecker> create(
      RsuModule module,
      Provider<RsuStorageSufficiencyChecker> rsuStorageSufficiencyCheckerProvider,
      Provider<DownloadError> downloadErrorProvider,
      Provider<RsuRequestCache> rsuRequestCacheProvider,
      Provider<RsuSettingsRepository> rsuSettingsRepositoryProvider,
      Provider<DownloadException> downloadExceptionProvider) {
    return new DownloadControllerFactory(
        module,
        rsuStorageSufficiencyCheckerProvider,
        downloadErrorProvider,
        rsuRequestCacheProvider,
        rsuSettingsRepositoryProvider,
        downloadExceptionProvider);
  }
}
