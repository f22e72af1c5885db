/*
 * Supplies UnitSettings by passing a PreferenceStore and a LocaleProvider from its providers to
 * SettingsModule.createSettingsDisplayViewModel, which returns a new UnitSettingsViewModel on
 * every get().
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.settings.view_models.units.UnitSettings;
import de.torvatec.connected.lib.units.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces UnitSettings.
 */
public final class SettingsDisplayViewModelFactory implements Factory<UnitSettings> {
  private final Provider<PreferenceStore> preferenceStoreProvider;
  private final Provider<LocaleProvider> localeProviderProvider;

  public SettingsDisplayViewModelFactory(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<LocaleProvider> localeProviderProvider) {
    // These null checks depend on assertions being enabled at runtime.
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
  }

  @Override
  public UnitSettings get() {

    // Both providers are queried again on each call, so the view model gets whatever preference
    // store and locale provider they hand out at that time. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(SettingsModule.createSettingsDisplayViewModel(preferenceStoreProvider.get(), localeProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnitSettings> create(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<LocaleProvider> localeProviderProvider) {
    return new SettingsDisplayViewModelFactory(preferenceStoreProvider, localeProviderProvider);
  }
}
