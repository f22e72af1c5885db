/*
 * Produces a PlacesSearchPresenter on each get() call by fetching five collaborators from their
 * providers and handing them to DestinationProviders.newDestinationsService. The providers are
 * stored at construction and resolved only when get() or createDestinationsService() runs, so each
 * provider's own scoping decides whether a collaborator is shared or fresh. The presenter itself
 * is always a new DestinationsViewModelImpl.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.destinations.viewmodel.PlacesSearchPresenter;

public final class DestinationsServiceFactory implements dagger.internal.Factory<PlacesSearchPresenter> {
  /**
   * The wiring relies on parameter order, which
   * must match newDestinationsService.
   */
  private final javax.inject.Provider<de.torvatec.connected.lib.journey_management.factory.JourneyFactory> journeyFactoryProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.location.tracker.LocationSource2> locationSource2Provider;

  private final javax.inject.Provider<de.torvatec.connected.lib.journey_management.api.JourneyManager> journeyManagerProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsSenderProvider;

  /**
   * newDestinationsService reads its boolean resource from this Resources object to switch generic
   * text search off.
   */
  private final javax.inject.Provider<Resources> resourcesProvider;

  @Override
  public PlacesSearchPresenter get() {
    return createDestinationsService();
  }

  /**
   * Each assert guards the assignment that follows it and runs only when assertions are enabled.
   * With them off, a null provider is kept and fails at the first get().
   */
  public DestinationsServiceFactory(javax.inject.Provider<de.torvatec.connected.lib.journey_management.factory.JourneyFactory> journeyFactoryProvider, javax.inject.Provider<de.torvatec.connected.lib.location.tracker.LocationSource2> locationSource2Provider, javax.inject.Provider<de.torvatec.connected.lib.journey_management.api.JourneyManager> journeyManagerProvider, javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsSenderProvider, javax.inject.Provider<Resources> resourcesProvider) {  assert journeyFactoryProvider != null;
    this.journeyFactoryProvider = journeyFactoryProvider;  assert locationSource2Provider != null;
    this.locationSource2Provider = locationSource2Provider;  assert journeyManagerProvider != null;
    this.journeyManagerProvider = journeyManagerProvider;  assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;  assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Arguments are fetched left to right, in the order newDestinationsService expects. checkNotNull
   * rejects a null result with a NullPointerException.
   */
  public PlacesSearchPresenter createDestinationsService() {    return dagger.internal.Preconditions.checkNotNull(
    DestinationProviders.newDestinationsService(journeyFactoryProvider.get(), locationSource2Provider.get(), journeyManagerProvider.get(), analyticsSenderProvider.get(), resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards to the constructor and returns the instance typed as the
   * Factory interface.
   */
  public static dagger.internal.Factory<PlacesSearchPresenter> create(
      javax.inject.Provider<de.torvatec.connected.lib.journey_management.factory.JourneyFactory> journeyFactoryProvider,
      javax.inject.Provider<de.torvatec.connected.lib.location.tracker.LocationSource2> locationSource2Provider,
      javax.inject.Provider<de.torvatec.connected.lib.journey_management.api.JourneyManager> journeyManagerProvider,
      javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsSenderProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    return new DestinationsServiceFactory(journeyFactoryProvider, locationSource2Provider, journeyManagerProvider, analyticsSenderProvider, resourcesProvider);
  }
}
