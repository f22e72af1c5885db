/*
 * Builds a ShareLiveTripManager on each get() from seven providers: the remote source, status
 * factory, session, scheduler source, login state, resources and journey manager. Each provider is
 * read once per call and its value passed to ProviderFactories.provideShareLiveTripManager. That
 * method reads the sender name and the follow-me flag from the resources and constructs a
 * ShareLiveTripManagerImpl. Nothing is cached, so each call yields a distinct manager.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.share_live_trip.service.FollowMeRemoteSource;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;
import de.torvatec.connected.lib.share_live_trip.state.factory.FollowMeStatusFactory;

import javax.inject.Provider;

public final class ShareLiveTripManagerFactory implements Factory<ShareLiveTripManager> {
  private final Provider<FollowMeRemoteSource> followMeRemoteSourceProvider;

  private final Provider<FollowMeStatusFactory> statusFactoryProvider;

  private final Provider<Session2> session2Provider;

  /**
   * Despite the name, this field is a Provider of a SchedulerProvider, so get() yields the
   * scheduler source itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<LoginState> loginStateProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<JourneyManager> journeyManagerProvider;

  public ShareLiveTripManagerFactory(
      Provider<FollowMeRemoteSource> followMeRemoteSourceProvider,
      Provider<FollowMeStatusFactory> statusFactoryProvider,
      Provider<Session2> session2Provider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LoginState> loginStateProvider,
      Provider<Resources> resourcesProvider,
      Provider<JourneyManager> journeyManagerProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails later, at
    // get().
    assert followMeRemoteSourceProvider != null;
    this.followMeRemoteSourceProvider = followMeRemoteSourceProvider;
    assert statusFactoryProvider != null;
    this.statusFactoryProvider = statusFactoryProvider;
    assert session2Provider != null;
    this.session2Provider = session2Provider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert journeyManagerProvider != null;
    this.journeyManagerProvider = journeyManagerProvider;
  }

  @Override
  public ShareLiveTripManager get() {
    return createShareLiveTripManager();
  }

  /**
   * Values go in the order provideShareLiveTripManager declares, which differs from the order that
   * method passes them on to the constructor. Keep this list aligned with the method's parameters.
   * A null result becomes a NullPointerException with the message below.
   */
  public ShareLiveTripManager createShareLiveTripManager() {
    return Preconditions
        .checkNotNull(ProviderFactories.provideShareLiveTripManager(
        followMeRemoteSourceProvider.get(),
        statusFactoryProvider.get(),
        session2Provider.get(),
        schedulerProvider.get(),
        loginStateProvider.get(),
        resourcesProvider.get(),
        journeyManagerProvider.get()),
             "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for a component; it behaves exactly like the constructor with the seven
   * providers.
   */
  public static Factory<ShareLiveTripManager> create(
      Provider<FollowMeRemoteSource> followMeRemoteSourceProvider,
      Provider<FollowMeStatusFactory> statusFactoryProvider,
      Provider<Session2> session2Provider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LoginState> loginStateProvider,
      Provider<Resources> resourcesProvider,
      Provider<JourneyManager> journeyManagerProvider) {
    return new ShareLiveTripManagerFactory(
        followMeRemoteSourceProvider,
        statusFactoryProvider,
        session2Provider,
        schedulerProvider,
        loginStateProvider,
        resourcesProvider,
        journeyManagerProvider);
  }
}
