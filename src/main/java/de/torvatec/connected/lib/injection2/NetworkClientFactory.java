/*
 * Provides a TemperatureFormatter to Dagger: the constructor stores three providers, and each
 * get() fetches the Context, LocaleProvider and PreferenceStore in that order. It passes them to
 * AppModule2.createTemperatureFormatter and returns the result. Nothing is cached between calls,
 * and a null formatter raises a NullPointerException with the @Provides message.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;
import javax.inject.Provider;

/**
 * Supplies a TemperatureFormatter built from a Context, LocaleProvider and a PreferenceStore.
 */
public final class NetworkClientFactory
    implements Factory<TemperatureFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<LocaleProvider> localeProviderProvider;

  /**
   * Source of the PreferenceStore, fetched last in each get().
   */
  private final Provider<PreferenceStore> preferenceStoreProvider;

  /**
   * Field order mirrors the argument order of AppModule2.createTemperatureFormatter used in get().
   */
  public NetworkClientFactory(
      Provider<Context> contextProvider,
      Provider<LocaleProvider> localeProviderProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    // Null checks here run only under enabled assertions; otherwise a null provider fails at
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public TemperatureFormatter get() {
    return Preconditions.checkNotNull(
        AppModule2.createTemperatureFormatter(contextProvider.get(), localeProviderProvider.get(), preferenceStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemperatureFormatter> create(
      Provider<Context> contextProvider,
      Provider<LocaleProvider> localeProviderProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    // Builds a separate factory per call; the three provider types differ, so misordered arguments
    // fail to compile.
    return new NetworkClientFactory(contextProvider, localeProviderProvider, preferenceStoreProvider);
  }
}
