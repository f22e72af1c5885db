/*
 * Fills EndActiveTripService's three package-private fields from Dagger Providers captured at
 * construction. Each injectMembers call draws one value from every provider.
 */
package de.torvatec.connected.lib.active_trip.services.android;

import dagger.MembersInjector;

import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EndActiveTripServiceMembersInjector implements MembersInjector<EndActiveTripService> {
  private final Provider<JourneyManager> tripManagerProvider;
  private final Provider<ShareLiveTripManager> shareLiveTripProvider;
  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * The asserts only check for null providers when JVM assertions are enabled. Otherwise a null
   * provider fails later, inside injectMembers.
   */
  public EndActiveTripServiceMembersInjector(Provider<JourneyManager> tripManagerProvider, Provider<ShareLiveTripManager> shareLiveTripProvider, Provider<CompositeDisposable> disposablesProvider) {  
    assert tripManagerProvider != null;
    this.tripManagerProvider = tripManagerProvider;
    assert shareLiveTripProvider != null;
    this.shareLiveTripProvider = shareLiveTripProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<EndActiveTripService> create(Provider<JourneyManager> tripManagerProvider, Provider<ShareLiveTripManager> shareLiveTripProvider, Provider<CompositeDisposable> disposablesProvider) {  
      return new EndActiveTripServiceMembersInjector(tripManagerProvider, shareLiveTripProvider, disposablesProvider);
  }

  /**
   * Rejects a null target before querying any provider. Whether a second call yields the same
   * objects depends on each provider's scope.
   */
  @Override
  public void injectMembers(EndActiveTripService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tripManager = tripManagerProvider.get();
    instance.shareLiveTrip = shareLiveTripProvider.get();
    instance.disposables = disposablesProvider.get();
  }
}
