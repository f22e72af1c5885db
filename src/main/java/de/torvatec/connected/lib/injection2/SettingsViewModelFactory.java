/*
 * Builds a SettingsViewModel by fetching a ShownSettingsProvider, a ToggleRepository, a
 * SessionController and Analytics from its providers. It passes them to
 * SettingsModule.createSettingsViewModel, which constructs a new SettingsViewModelImpl each time.
 * The ShownSettingsProvider input matches what SettingsRepositoryFactory produces, so that factory
 * can feed this one.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.settings.provider.ShownSettingsProvider;
import de.torvatec.connected.lib.settings.view_models.SettingsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
  private final Provider<ShownSettingsProvider> settingsRepositoryProvider;
  private final Provider<ToggleRepository> toggleRepositoryProvider;
  private final Provider<SessionController> sessionControllerProvider;
  private final Provider<Analytics> analyticsProvider;

  public SettingsViewModelFactory(Provider<ShownSettingsProvider> settingsRepositoryProvider,
      Provider<ToggleRepository> toggleRepositoryProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Analytics> analyticsProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails later in get().
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert toggleRepositoryProvider != null;
    this.toggleRepositoryProvider = toggleRepositoryProvider;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SettingsViewModel get() {

    // Arguments follow createSettingsViewModel's parameter order, and that method then swaps the
    // last two for the constructor. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(SettingsModule.createSettingsViewModel(settingsRepositoryProvider.get(), toggleRepositoryProvider.get(), sessionControllerProvider.get(), analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as Factory so callers need not name this class.
   */
  public static Factory<SettingsViewModel> create(Provider<ShownSettingsProvider> settingsRepositoryProvider,
      Provider<ToggleRepository> toggleRepositoryProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Analytics> analyticsProvider) {
    return new SettingsViewModelFactory(settingsRepositoryProvider, toggleRepositoryProvider, sessionControllerProvider, analyticsProvider);
  }
}
