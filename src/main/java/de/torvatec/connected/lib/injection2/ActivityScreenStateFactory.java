/*
 * Field-less provider of ActivityItem.ActivityItemFactory. create() always returns the one shared
 * INSTANCE. Each get() calls ActivityScreenModule2.provideActivityScreenState, so it returns a new
 * ActivityItemFactory after a null check.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.activity_screen.activity_item.ActivityItem;

public final class ActivityScreenStateFactory implements Factory<ActivityItem.ActivityItemFactory> {
  /**
   * One instance suffices because the class holds no per-instance state.
   */
  private static final ActivityScreenStateFactory INSTANCE = new ActivityScreenStateFactory();

  @Override
  public ActivityItem.ActivityItemFactory get() {
    return provideActivityScreenStateInstance();
  }

  public ActivityItem.ActivityItemFactory provideActivityScreenStateInstance() {
    return Preconditions.checkNotNull(
        ActivityScreenModule2.provideActivityScreenState(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityItem.ActivityItemFactory> create() {
    return INSTANCE;
  }
}
