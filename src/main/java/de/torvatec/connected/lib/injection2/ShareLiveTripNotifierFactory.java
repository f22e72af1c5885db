/*
 * Supplies an ActiveTripEndListener on each get() by reading a JourneyRepository and a
 * ShareLiveTripManager and passing them to ProviderFactories.provideShareLiveTripNotifier, which
 * builds an ActiveTripEndHandler. The manager provider is read on every call, so the listener
 * shares a manager with other consumers only if that provider returns a shared instance.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.share_live_trip.service.ActiveTripEndListener;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;

import javax.inject.Provider;

public final class ShareLiveTripNotifierFactory implements Factory<ActiveTripEndListener> {
  private final Provider<JourneyRepository> journeyRepositoryProvider;

  private final Provider<ShareLiveTripManager> shareManagerProvider;

  public ShareLiveTripNotifierFactory(
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<ShareLiveTripManager> shareManagerProvider) {
    // Asserts apply only when assertions are enabled; a null provider would otherwise fail at
    // get().
    assert journeyRepositoryProvider != null;
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
  }

  @Override
  public ActiveTripEndListener get() {
    return createShareLiveTripNotifier();
  }

  /**
   * A null from the builder becomes a NullPointerException with the message below.
   */
  public ActiveTripEndListener createShareLiveTripNotifier() {
    return Preconditions
        .checkNotNull(ProviderFactories.provideShareLiveTripNotifier(
                journeyRepositoryProvider.get(), shareManagerProvider.get()),
             "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActiveTripEndListener> create(
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<ShareLiveTripManager> shareManagerProvider) {
    return new ShareLiveTripNotifierFactory(journeyRepositoryProvider, shareManagerProvider);
  }
}
