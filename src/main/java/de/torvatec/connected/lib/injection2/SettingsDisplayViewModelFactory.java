package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.settings.view_models.units.UnitSettings;
import de.torvatec.connected.lib.units.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces UnitSettings. Despite its name, resourcesProvider supplies a LocaleProvider, not
 * Android Resources.
 */
public final class SettingsDisplayViewModelFactory implements Factory<UnitSettings> {
  private final Provider<PreferenceStore> settingsDisplayStoreProvider;
  private final Provider<LocaleProvider> resourcesProvider;

  /**
   * Asserts apply only when assertions are enabled.
   */
  public SettingsDisplayViewModelFactory(Provider<PreferenceStore> settingsDisplayStoreProvider,
      Provider<LocaleProvider> resourcesProvider) {
    assert settingsDisplayStoreProvider != null;
    this.settingsDisplayStoreProvider = settingsDisplayStoreProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public UnitSettings get() {

    // A new view model is built per call. A null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(SettingsModule.createSettingsDisplayViewModel(settingsDisplayStoreProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnitSettings> create(Provider<PreferenceStore> settingsDisplayStoreProvider,
      Provider<LocaleProvider> resourcesProvider) {
    return new SettingsDisplayViewModelFactory(settingsDisplayStoreProvider, resourcesProvider);
  }
}
