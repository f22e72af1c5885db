package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.compat.Launcher;
import de.torvatec.connected.lib.first_time_use.permissionflow.PermissionsContract;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;

/**
 * Provides a PermissionsContract through FirstTimeUseModule.createFirstTimeUseController.
 */
public final class FirstTimeUseControllerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<UserPreferencesContract> firstTimeUse;

  private final javax.inject.Provider<Launcher> prefs;

  private final javax.inject.Provider<SessionController> config;

  private final javax.inject.Provider<Analytics> tracker;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> context;

  private final javax.inject.Provider<RsuSettingsRepository> settingsStore;

  public FirstTimeUseControllerFactory(
      javax.inject.Provider<UserPreferencesContract> firstTimeUse,
      javax.inject.Provider<Launcher> prefs,
      javax.inject.Provider<SessionController> config,
      javax.inject.Provider<Analytics> tracker,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> context,
      javax.inject.Provider<RsuSettingsRepository> settingsStore) {
    // Asserts only act when assertions are enabled; without them a null provider is stored and
    // fails later.
    assert firstTimeUse != null;
    this.firstTimeUse = firstTimeUse;
    assert prefs != null;
    this.prefs = prefs;
    assert config != null;
    this.config = config;
    assert tracker != null;
    this.tracker = tracker;
    assert context != null;
    this.context = context;
    assert settingsStore != null;
    this.settingsStore = settingsStore;
  }

  @Override
  public Object get() {
    return provideFirstTimeUseController();
  }

  /**
   * Each call fetches all six values anew and builds a new presenter; a null result is rejected
   * with the given message.
   */
  public PermissionsContract provideFirstTimeUseController() {
    return
        dagger.internal.Preconditions.checkNotNull(
            FirstTimeUseModule.createFirstTimeUseController(firstTimeUse.get(), prefs.get(), config.get(), tracker.get(), context.get(), settingsStore.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PermissionsContract> create(
      javax.inject.Provider<UserPreferencesContract> firstTimeUse,
      javax.inject.Provider<Launcher> prefs,
      javax.inject.Provider<SessionController> config,
      javax.inject.Provider<Analytics> tracker,
      javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> context,
      javax.inject.Provider<RsuSettingsRepository> settingsStore) {
    return new FirstTimeUseControllerFactory(firstTimeUse, prefs, config, tracker, context, settingsStore);
  }
}
