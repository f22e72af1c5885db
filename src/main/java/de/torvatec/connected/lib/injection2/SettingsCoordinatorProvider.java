/*
 * Assembles a DistanceFormatter at each get() by fetching a Context, a LocaleProvider and a
 * PreferenceStore from their providers, in that order, and passing them to
 * AppModule2.createDistanceFormatter. SettingsManagerProvider takes the same three inputs to build
 * a DistanceFormatterFactory instead. The LocaleProvider here is of the type that
 * SettingsRepositoryProvider builds.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;

/**
 * Factory for DistanceFormatter from a Context, a LocaleProvider and a PreferenceStore via
 * AppModule2.createDistanceFormatter.
 */
public final class SettingsCoordinatorProvider implements Factory<DistanceFormatter> {  
  private final javax.inject.Provider<Context> contextProvider;
  /**
   * Yields a LocaleProvider, which is the second argument to createDistanceFormatter. All three
   * provider types differ, so reordering them at the call would fail to compile.
   */
  private final javax.inject.Provider<LocaleProvider> localeProviderProvider;
  private final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;

  public SettingsCoordinatorProvider(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LocaleProvider> localeProviderProvider, javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {  
    // The three asserts only run with assertions enabled; otherwise null providers are stored and
    // fail at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public DistanceFormatter get() {  
    // All three get() calls run left to right before createDistanceFormatter runs; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule2.createDistanceFormatter(contextProvider.get(), localeProviderProvider.get(), preferenceStoreProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DistanceFormatter> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LocaleProvider> localeProviderProvider, javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {  
    return new SettingsCoordinatorProvider(contextProvider, localeProviderProvider, preferenceStoreProvider);
  }
}
