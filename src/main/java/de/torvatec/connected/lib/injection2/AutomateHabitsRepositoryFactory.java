/*
 * Supplies a DisclaimerStore by passing the current PreferenceStore to
 * AutomateHabitsScreenModule.createSettingsPreferences. Each get() builds a new store, so sharing
 * one depends on scoping outside this class.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.automate_my_habits.presenter.DisclaimerStore;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;

public final class AutomateHabitsRepositoryFactory implements dagger.internal.Factory<DisclaimerStore> {
  private final AutomateHabitsScreenModule module;
  private final javax.inject.Provider<PreferenceStore> sharedPreferencesProvider;

  public AutomateHabitsRepositoryFactory(AutomateHabitsScreenModule module,
      javax.inject.Provider<PreferenceStore> sharedPreferencesProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null module or provider
    // is stored and fails later in get().
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DisclaimerStore get() {
    // The preference store is fetched when get() runs, not at construction; a null result throws
    // NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.createSettingsPreferences(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DisclaimerStore> create(AutomateHabitsScreenModule module,
      javax.inject.Provider<PreferenceStore> sharedPreferencesProvider) {
    return new AutomateHabitsRepositoryFactory(module, sharedPreferencesProvider);
  }
}
