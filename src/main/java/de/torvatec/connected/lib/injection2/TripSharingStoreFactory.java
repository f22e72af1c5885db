/*
 * Supplies a FollowMeStatusFactory; each get() asks ProviderFactories.provideTripSharingStore for
 * a new DefaultFollowMeStatusFactory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.share_live_trip.state.factory.FollowMeStatusFactory;

public final class TripSharingStoreFactory implements Factory<FollowMeStatusFactory> {
  /**
   * The factory has no inputs or fields, so one instance is reused for every create() call.
   */
  private static final TripSharingStoreFactory INSTANCE = new TripSharingStoreFactory();

  @Override
  public FollowMeStatusFactory get() {
    return createTripSharingStore();
  }

  public FollowMeStatusFactory createTripSharingStore() {
    return Preconditions
        .checkNotNull(ProviderFactories.provideTripSharingStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowMeStatusFactory> create() {
    return INSTANCE;
  }
}
