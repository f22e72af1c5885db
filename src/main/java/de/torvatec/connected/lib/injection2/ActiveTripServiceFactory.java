/*
 * Supplies ArrivalMonitor instances through Dagger's Factory interface: each get() reads one value
 * from each of the five providers and hands them to ProviderFactories.provideActiveTripController,
 * which builds a new DestinationArrivalMonitor. No instance is cached here, so every call builds a
 * separate monitor and asks every provider again. Whether the monitors share a repository, manager
 * or event bus depends only on what those providers return. The static create method wires the
 * same five providers as the constructor.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.active_trip.services.ArrivalMonitor;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.notifications.local.arrival.ArrivalNotifier;

import javax.inject.Provider;

public final class ActiveTripServiceFactory implements Factory<ArrivalMonitor> {
  private final Provider<JourneyRepository> journeyRepositoryProvider;

  private final Provider<JourneyManager> journeyManagerProvider;

  private final Provider<ArrivalNotifier> arrivalNotifierProvider;

  private final Provider<EventBus<Object>> eventBusProvider;

  private final Provider<INavigationHelper> navigationHelperProvider;

  public ActiveTripServiceFactory(
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<JourneyManager> journeyManagerProvider,
      Provider<ArrivalNotifier> arrivalNotifierProvider,
      Provider<EventBus<Object>> eventBusProvider,
      Provider<INavigationHelper> navigationHelperProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider is stored as is
    // and surfaces later as a NullPointerException when get() calls it.
    assert journeyRepositoryProvider != null;
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    assert journeyManagerProvider != null;
    this.journeyManagerProvider = journeyManagerProvider;
    assert arrivalNotifierProvider != null;
    this.arrivalNotifierProvider = arrivalNotifierProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert navigationHelperProvider != null;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  @Override
  public ArrivalMonitor get() {
    return createActiveTripService();
  }

  /**
   * Provider values are passed by position, so this order must match provideActiveTripController's
   * parameters. If that method returns null, checkNotNull throws a NullPointerException carrying
   * the message below instead of handing null to the caller.
   */
  public ArrivalMonitor createActiveTripService() {
    return Preconditions
        .checkNotNull(ProviderFactories.provideActiveTripController(
                journeyRepositoryProvider.get(), journeyManagerProvider.get(), arrivalNotifierProvider.get(), eventBusProvider.get(), navigationHelperProvider.get()),
             "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for a component; it behaves exactly like the constructor with the same five
   * providers.
   */
  public static Factory<ArrivalMonitor> create(
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<JourneyManager> journeyManagerProvider,
      Provider<ArrivalNotifier> arrivalNotifierProvider,
      Provider<EventBus<Object>> eventBusProvider,
      Provider<INavigationHelper> navigationHelperProvider) {
    return new ActiveTripServiceFactory(
        journeyRepositoryProvider,
        journeyManagerProvider,
        arrivalNotifierProvider,
        eventBusProvider,
        navigationHelperProvider);
  }
}
