package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;
import de.torvatec.connected.lib.settings.view_models.rsu.RsuViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces RsuViewModel through createSettingsCategoryViewModel. Field names follow the module
 * parameters, not the types: settingsProvider supplies Analytics.
 */
public final class SettingsCategoryViewModelFactory implements Factory<RsuViewModel> {
  private final Provider<RsuSettingsRepository> settingsCategoryProvider;
  private final Provider<SessionController> settingsRepositoryProvider;
  private final Provider<Analytics> settingsProvider;

  /**
   * Asserts are effective only with assertions enabled. Field order matches the creator's
   * parameter order.
   */
  public SettingsCategoryViewModelFactory(Provider<RsuSettingsRepository> settingsCategoryProvider,
      Provider<SessionController> settingsRepositoryProvider,
      Provider<Analytics> settingsProvider) {
    assert settingsCategoryProvider != null;
    this.settingsCategoryProvider = settingsCategoryProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RsuViewModel get() {

    // Providers are read in order: RSU repository, session controller, analytics. Each call
    // creates a new view model, and a null result becomes a NullPointerException.
    return Preconditions.checkNotNull(SettingsModule.createSettingsCategoryViewModel(settingsCategoryProvider.get(), settingsRepositoryProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, kept so that callers depend on the Factory interface.
   */
  public static Factory<RsuViewModel> create(Provider<RsuSettingsRepository> settingsCategoryProvider,
      Provider<SessionController> settingsRepositoryProvider,
      Provider<Analytics> settingsProvider) {
    return new SettingsCategoryViewModelFactory(settingsCategoryProvider, settingsRepositoryProvider, settingsProvider);
  }
}
