/*
 * Creates an RsuViewModel by fetching an RsuSettingsRepository, a SessionController and an
 * Analytics instance from its providers and handing them to the static
 * SettingsModule.createSettingsCategoryViewModel. That creator builds a new RsuViewModelImpl per
 * call. No module instance is needed because the creator is static, and no result is cached.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;
import de.torvatec.connected.lib.settings.view_models.rsu.RsuViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces RsuViewModel through createSettingsCategoryViewModel.
 */
public final class SettingsCategoryViewModelFactory implements Factory<RsuViewModel> {
  private final Provider<RsuSettingsRepository> settingsCategoryProvider;
  private final Provider<SessionController> sessionControllerProvider;
  private final Provider<Analytics> analyticsProvider;

  public SettingsCategoryViewModelFactory(Provider<RsuSettingsRepository> settingsCategoryProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Analytics> analyticsProvider) {
    // Enforced only when assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException inside get().
    assert settingsCategoryProvider != null;
    this.settingsCategoryProvider = settingsCategoryProvider;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RsuViewModel get() {

    // Arguments are passed in the same order RsuViewModelImpl takes them. A null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(SettingsModule.createSettingsCategoryViewModel(settingsCategoryProvider.get(), sessionControllerProvider.get(), analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RsuViewModel> create(Provider<RsuSettingsRepository> settingsCategoryProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Analytics> analyticsProvider) {
    return new SettingsCategoryViewModelFactory(settingsCategoryProvider, sessionControllerProvider, analyticsProvider);
  }
}
