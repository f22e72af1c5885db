/*
 * Supplies a TutorialContract by reading Resources, UserPreferencesContract and Analytics from
 * their providers and calling the static FirstTimeUseModule.createFirstTimeUseTutorial; a null
 * result is rejected with a NullPointerException carrying the fixed message.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.first_time_use.tutorialflow.TutorialContract;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;

public final class FirstTimeUseTutorialFactory implements dagger.internal.Factory {
  /**
   * Read on each request, so the tutorial flag comes from whatever Resources this provider returns
   * at that moment.
   */
  private final javax.inject.Provider<Resources> resources;

  private final javax.inject.Provider<UserPreferencesContract> userPreferencesContract;

  private final javax.inject.Provider<Analytics> tracker;

  public FirstTimeUseTutorialFactory(
      javax.inject.Provider<Resources> resources,
      javax.inject.Provider<UserPreferencesContract> userPreferencesContract,
      javax.inject.Provider<Analytics> tracker) {
    // Assertions guard against nulls only when enabled; otherwise a null provider fails inside
    // provideFirstTimeUseTutorial.
    assert resources != null;
    this.resources = resources;
    assert userPreferencesContract != null;
    this.userPreferencesContract = userPreferencesContract;
    assert tracker != null;
    this.tracker = tracker;
  }

  @Override
  public Object get() {
    return provideFirstTimeUseTutorial();
  }

  public TutorialContract provideFirstTimeUseTutorial() {
    return
        dagger.internal.Preconditions.checkNotNull(
            FirstTimeUseModule.createFirstTimeUseTutorial(resources.get(), userPreferencesContract.get(), tracker.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call; nothing here caches the result.
   */
  public static dagger.internal.Factory<TutorialContract> create(
      javax.inject.Provider<Resources> resources,
      javax.inject.Provider<UserPreferencesContract> userPreferencesContract,
      javax.inject.Provider<Analytics> tracker) {
    return new FirstTimeUseTutorialFactory(resources, userPreferencesContract, tracker);
  }
}
