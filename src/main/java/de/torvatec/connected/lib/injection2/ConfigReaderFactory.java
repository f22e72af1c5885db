/*
 * Supplies a VolumeFormatter from AppModule2.createVolumeFormatter, feeding it an Android Context,
 * a LocaleProvider and the app's PreferenceStore. All three are resolved again on each get(), so
 * each call builds a new formatter unless scoping caches it.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.volume.VolumeFormatter;

public final class ConfigReaderFactory implements dagger.internal.Factory<VolumeFormatter> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<LocaleProvider> localeProviderProvider;
  /**
   * The preference store provider is written with its full type name because that type is not
   * imported in this file.
   */
  private final javax.inject.Provider<de.torvatec.connected.lib.common.preferences.PreferenceStore> preferencesProvider;

  public ConfigReaderFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocaleProvider> localeProviderProvider,
      javax.inject.Provider<de.torvatec.connected.lib.common.preferences.PreferenceStore> preferencesProvider) {
    // These asserts only run with Java assertions enabled; otherwise a null provider is stored and
    // fails in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public VolumeFormatter get() {
    // The argument order must match AppModule2.createVolumeFormatter: context, locale provider, then
    // preference store. A null result throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNull(AppModule2.createVolumeFormatter(contextProvider.get(), localeProviderProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the three providers in a new factory; nothing is resolved until get().
   */
  public static dagger.internal.Factory<VolumeFormatter> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocaleProvider> localeProviderProvider,
      javax.inject.Provider<de.torvatec.connected.lib.common.preferences.PreferenceStore> preferencesProvider) {
    return new ConfigReaderFactory(contextProvider, localeProviderProvider, preferencesProvider);
  }
}
