/*
 * Builds a DistanceFormatterFactory from a Context, a LocaleProvider and a PreferenceStore via
 * AppModule2.createDistanceFormatterFactory, fetching all three inputs anew on every get(). It
 * mirrors SettingsCoordinatorProvider, which takes the same inputs in the same order but yields a
 * single DistanceFormatter.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.units.distance.DistanceFormatterFactory;

public final class SettingsManagerProvider implements Factory<DistanceFormatterFactory> {  
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<LocaleProvider> localeProviderProvider;
  private final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;

  public SettingsManagerProvider(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LocaleProvider> localeProviderProvider, javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {  
    // These asserts run only with assertions enabled; without them, a null provider is kept and
    // the failure appears as NullPointerException on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public DistanceFormatterFactory get() {  
    // The Context is fetched first, then the LocaleProvider, then the PreferenceStore; a null
    // factory from createDistanceFormatterFactory throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule2.createDistanceFormatterFactory(contextProvider.get(), localeProviderProvider.get(), preferenceStoreProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DistanceFormatterFactory> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LocaleProvider> localeProviderProvider, javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {  
    return new SettingsManagerProvider(contextProvider, localeProviderProvider, preferenceStoreProvider);
  }
}
