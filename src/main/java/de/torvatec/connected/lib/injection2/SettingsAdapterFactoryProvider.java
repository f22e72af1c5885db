/*
 * Supplies the PresenterFactory for the automate-my-habits settings screen through
 * AutomateHabitsScreenModule.createSettingsAdapterFactory, from an AutomationRepository and a
 * ToggleRepository. Its output is the type that SettingsAdapterProvider takes for its presenter
 * factory. Each get() builds a new DefaultPresenterFactory unless scoping caches it.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository;
import de.torvatec.connected.lib.automate_my_habits.presenter.settings.PresenterFactory;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;

public final class SettingsAdapterFactoryProvider implements dagger.internal.Factory<PresenterFactory> {
  /**
   * The module also holds the screen type, but this factory's output does not depend on it.
   */
  private final AutomateHabitsScreenModule module;
  private final javax.inject.Provider<AutomationRepository> automationRepositoryProvider;
  private final javax.inject.Provider<ToggleRepository> featureToggleManagerProvider;

  public SettingsAdapterFactoryProvider(AutomateHabitsScreenModule module,
      javax.inject.Provider<AutomationRepository> automationRepositoryProvider,
      javax.inject.Provider<ToggleRepository> featureToggleManagerProvider) {
    // Asserts only run with Java assertions enabled; otherwise a null provider is stored
    // unchecked.
    assert module != null;
    this.module = module;
    assert automationRepositoryProvider != null;
    this.automationRepositoryProvider = automationRepositoryProvider;
    assert featureToggleManagerProvider != null;
    this.featureToggleManagerProvider = featureToggleManagerProvider;
  }

  @Override
  public PresenterFactory get() {
    // The automation repository is fetched first, then the toggle repository; a null result throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.createSettingsAdapterFactory(automationRepositoryProvider.get(), featureToggleManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PresenterFactory> create(AutomateHabitsScreenModule module,
      javax.inject.Provider<AutomationRepository> automationRepositoryProvider,
      javax.inject.Provider<ToggleRepository> featureToggleManagerProvider) {
    return new SettingsAdapterFactoryProvider(module, automationRepositoryProvider, featureToggleManagerProvider);
  }
}
