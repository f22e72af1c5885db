/*
 * Combines a Context and AesCbcWithIntegrity.SecretKeys into a PreferenceStore for Dagger. Both
 * providers are stored at construction and queried only inside get(), which forwards their values
 * to AppModule2.createPreferencesStore and rejects a null store.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import javax.inject.Provider;

/**
 * Supplies a PreferenceStore built from a Context and an AesCbcWithIntegrity.SecretKeys.
 */
public final class ContextClientFactory
    implements Factory<PreferenceStore> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the keys passed as the second argument to createPreferencesStore.
   */
  private final Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> secretKeysProvider;

  public ContextClientFactory(
      Provider<Context> contextProvider,
      Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> secretKeysProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert secretKeysProvider != null;
    this.secretKeysProvider = secretKeysProvider;
  }

  @Override
  public PreferenceStore get() {
    // Java evaluates arguments left to right, so the Context is fetched before the SecretKeys on
    // every call.
    return Preconditions.checkNotNull(
        AppModule2.createPreferencesStore(contextProvider.get(), secretKeysProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceStore> create(
      Provider<Context> contextProvider,
      Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> secretKeysProvider) {
    return new ContextClientFactory(contextProvider, secretKeysProvider);
  }
}
