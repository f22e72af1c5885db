/*
 * Dagger factory for the DownloadRequestFactory binding: each get() takes a String from
 * stringProvider, passes it to RsuModule.provideDownloadRequestFactory, and returns the new
 * DownloadRequestBuilder.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_software_update.model.download.DownloadRequestFactory;
import javax.inject.Provider;

public final class DownloadRequestFactoryProvider implements Factory<DownloadRequestFactory> {
  private final RsuModule module;
  private final Provider<String> stringProvider;

  public DownloadRequestFactoryProvider(RsuModule module, Provider<String> stringProvider) {
    assert module != null;
    this.module = module;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
  }

  @Override
  public DownloadRequestFactory get() {
    // If the module returned null, checkNotNull would throw a NullPointerException with this
    // message instead of handing null to the injection site.
    return Preconditions.checkNotNull(
        module.provideDownloadRequestFactory(stringProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returned as the Factory interface type.
   */
  public static Factory<DownloadRequestFactory> create(RsuModule module,
      Provider<String> stringProvider) {
    return new DownloadRequestFactoryProvider(module, stringProvider);
  }
}
