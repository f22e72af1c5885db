package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.first_time_use.tutorialflow.TutorialContract;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;

/**
 * Provides a TutorialContract through FirstTimeUseModule.createFirstTimeUseTutorial.
 */
public final class FirstTimeUseTutorialFactory implements c.a.b_2 {
  private final javax.a.a_2<Resources> resources;

  private final javax.a.a_2<UserPreferencesContract> firstTimeUseStore;

  private final javax.a.a_2<Analytics> tracker;

  public FirstTimeUseTutorialFactory(
      javax.a.a_2<Resources> resources,
      javax.a.a_2<UserPreferencesContract> firstTimeUseStore,
      javax.a.a_2<Analytics> tracker) {
    // Null checks here are asserts and are skipped when assertions are disabled.
    assert resources != null;
    this.resources = resources;
    assert firstTimeUseStore != null;
    this.firstTimeUseStore = firstTimeUseStore;
    assert tracker != null;
    this.tracker = tracker;
  }

  @Override
  public Object b() {
    return provideFirstTimeUseTutorial();
  }

  /**
   * The Resources are read on each call, so the tutorial flag reflects their current values; a
   * null result is rejected.
   */
  public TutorialContract provideFirstTimeUseTutorial() {
    return
        c.a.e_2.a(
            FirstTimeUseModule.createFirstTimeUseTutorial(resources.b(), firstTimeUseStore.b(), tracker.b()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<TutorialContract> create(
      javax.a.a_2<Resources> resources,
      javax.a.a_2<UserPreferencesContract> firstTimeUseStore,
      javax.a.a_2<Analytics> tracker) {
    return new FirstTimeUseTutorialFactory(resources, firstTimeUseStore, tracker);
  }
}
