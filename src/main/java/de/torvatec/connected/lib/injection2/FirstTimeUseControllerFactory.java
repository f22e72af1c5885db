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
public final class FirstTimeUseControllerFactory implements c.a.b_2 {
  private final javax.a.a_2<UserPreferencesContract> firstTimeUse;

  private final javax.a.a_2<Launcher> prefs;

  private final javax.a.a_2<SessionController> config;

  private final javax.a.a_2<Analytics> tracker;

  private final javax.a.a_2<io.a.b.b_2> context;

  private final javax.a.a_2<RsuSettingsRepository> settingsStore;

  public FirstTimeUseControllerFactory(
      javax.a.a_2<UserPreferencesContract> firstTimeUse,
      javax.a.a_2<Launcher> prefs,
      javax.a.a_2<SessionController> config,
      javax.a.a_2<Analytics> tracker,
      javax.a.a_2<io.a.b.b_2> context,
      javax.a.a_2<RsuSettingsRepository> settingsStore) {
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
  public Object b() {
    return provideFirstTimeUseController();
  }

  /**
   * Each call fetches all six values anew and builds a new presenter; a null result is rejected
   * with the given message.
   */
  public PermissionsContract provideFirstTimeUseController() {
    return
        c.a.e_2.a(
            FirstTimeUseModule.createFirstTimeUseController(firstTimeUse.b(), prefs.b(), config.b(), tracker.b(), context.b(), settingsStore.b()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<PermissionsContract> create(
      javax.a.a_2<UserPreferencesContract> firstTimeUse,
      javax.a.a_2<Launcher> prefs,
      javax.a.a_2<SessionController> config,
      javax.a.a_2<Analytics> tracker,
      javax.a.a_2<io.a.b.b_2> context,
      javax.a.a_2<RsuSettingsRepository> settingsStore) {
    return new FirstTimeUseControllerFactory(firstTimeUse, prefs, config, tracker, context, settingsStore);
  }
}
