/*
 * Supplies an ExecutionStorage. provide resolves five providers (crypto, a File, a Logger, the
 * Android AssetManager and a PreferenceStore) and passes them to
 * Remote360Factories.createRemoteConfig, which builds a new FileExecutionStorage. The factory
 * holds only providers, so nothing is built until get is called.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.AssetManager;

import java.io.File;

import org.slf4j.Logger;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.remote360.logic.CryptoApi;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Remote360ConfigFactory implements Factory<ExecutionStorage> {
  private final Provider<CryptoApi> cryptoApi;

  private final Provider<File> file;

  private final Provider<Logger> logger;

  private final Provider<AssetManager> assetManager;

  /**
   * The field named provider holds the PreferenceStore source, which goes last into
   * createRemoteConfig.
   */
  private final Provider<PreferenceStore> provider;

  public Remote360ConfigFactory(
      Provider<CryptoApi> cryptoApi,
      Provider<File> file,
      Provider<Logger> logger,
      Provider<AssetManager> assetManager,
      Provider<PreferenceStore> provider) {
    assert cryptoApi != null;
    this.cryptoApi = cryptoApi;
    assert file != null;
    this.file = file;
    assert logger != null;
    this.logger = logger;
    assert assetManager != null;
    this.assetManager = assetManager;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ExecutionStorage get() {
    return provide();
  }

  public ExecutionStorage provide() {
    // Providers are called in argument order, cryptoApi first and provider last, so a failing
    // provider stops the ones after it. Each get yields a separate storage object.
    return Preconditions.checkNotNull(
        Remote360Factories.createRemoteConfig(
            cryptoApi.get(),
            file.get(),
            logger.get(),
            assetManager.get(),
            provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExecutionStorage> create(
      Provider<CryptoApi> cryptoApi,
      Provider<File> file,
      Provider<Logger> logger,
      Provider<AssetManager> assetManager,
      Provider<PreferenceStore> provider) {
    return new Remote360ConfigFactory(cryptoApi, file, logger, assetManager, provider);
  }
}
