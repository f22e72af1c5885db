/*
 * Supplies a SettingsDataSource by calling AutomateHabitsModule2.createAutomateHabitsService with
 * the current settings API and login state. Both dependencies are resolved on each get(), so every
 * call builds a new data source unless scoping caches it.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.settings.ISettingsApi;
import de.torvatec.connected.lib.automate_my_habits.data.SettingsDataSource;
import de.torvatec.connected.lib.account.state.LoginState;

public final class AutomateHabitsServiceFactory implements dagger.internal.Factory<SettingsDataSource> {
  private final AutomateHabitsModule2 module;
  private final javax.inject.Provider<ISettingsApi> settingsApiProvider;
  private final javax.inject.Provider<LoginState> loginStateProvider;

  public AutomateHabitsServiceFactory(AutomateHabitsModule2 module,
      javax.inject.Provider<ISettingsApi> settingsApiProvider,
      javax.inject.Provider<LoginState> loginStateProvider) {
    // These asserts only run with Java assertions enabled; without them a null argument is stored
    // and fails later in get().
    assert module != null;
    this.module = module;
    assert settingsApiProvider != null;
    this.settingsApiProvider = settingsApiProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
  }

  @Override
  public SettingsDataSource get() {
    // The settings API is fetched before the login state, matching the module's parameter order; a
    // null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.createAutomateHabitsService(settingsApiProvider.get(), loginStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SettingsDataSource> create(AutomateHabitsModule2 module,
      javax.inject.Provider<ISettingsApi> settingsApiProvider,
      javax.inject.Provider<LoginState> loginStateProvider) {
    return new AutomateHabitsServiceFactory(module, settingsApiProvider, loginStateProvider);
  }
}
