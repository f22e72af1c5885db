/*
 * Wires three trip screens (details fragment, stops view and delete dialog) to trip-level objects
 * built from a TripsModule and the app component's providers. initialize first creates the
 * TripState, TripObservables and TripAction providers, each wrapped so that it builds its value
 * once per instance of this class. It then creates the members injectors that consume them. The
 * details fragment draws on TripState, the stops view on TripObservables and the delete dialog on
 * TripAction. All screens injected through one instance share those objects, while a new instance
 * starts fresh ones.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The TripsInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class TripsInjectorImpl implements de.torvatec.connected.lib.injection.TripsInjector {
  final AppComponent root;
  // Passed as the first argument to each of the three factories below, so the per-instance trip
  // objects depend on the module given at construction.
  final de.torvatec.connected.lib.injection2.TripsModule module;
  Provider<de.torvatec.connected.lib.trips.tracking.TripState> tripsServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.trips.tracking.TripObservables> tripsCoordinatorFactoryProvider;
  Provider<de.torvatec.connected.lib.trips.actions.TripAction> tripsRouteFilterFactoryProvider;
  private MembersInjector<? super de.torvatec.connected.lib.trips.views.TripDetailsFragment> tripDetailsFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.trips.views.details.TripStopsView> tripStopsViewMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.trips.views.TripDeleteDialogFragment> tripDeleteDialogFragmentMembersInjector;

  TripsInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.TripsModule module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  // The three scoped providers must be assigned before the injectors that follow, since each
  // injector takes the provider field's value as it stands when the injector is created.
  private void initialize() {
    // DoubleCheck.provider makes the first get() call the factory and return that same TripState
    // on every later call, even across threads.
    this.tripsServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TripsServiceFactory.create(module, root.provideJourneyControllerFactoryProvider, root.journeyServiceFactoryProvider, root.onboardTripStarterProviderProvider, root.carServiceFactoryProvider, root.settingsGatewayProviderProvider, root.carCloudHelperFactoryProvider, root.carCloudDataFactoryProvider, root.resourcesFactoryProvider, root.vehicleSessionFactoryProvider, root.vehicleTelemetryFactoryProvider, root.commonRepositoryProviderProvider));
    this.tripsCoordinatorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TripsCoordinatorFactory.create(module, root.provideJourneyControllerFactoryProvider, root.motoristServiceProviderProvider, root.motoristLocalServiceProviderProvider));
    this.tripsRouteFilterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TripsRouteFilterFactory.create(module, root.journeyServiceFactoryProvider));
    // The details injector gets the memoized TripState provider, so repeated injections through
    // this instance see one TripState.
    this.tripDetailsFragmentMembersInjector = de.torvatec.connected.lib.trips.views.TripDetailsActivity_MembersInjector.create(root.reactiveSchedulerProviderProvider, tripsServiceFactoryProvider, root.destinationsManagerFactoryProvider, root.routeServiceProviderProvider);
    this.tripStopsViewMembersInjector = de.torvatec.connected.lib.trips.views.details.TripStopsView_MembersInjector.create(tripsCoordinatorFactoryProvider, root.reactiveSchedulerProviderProvider);
    this.tripDeleteDialogFragmentMembersInjector = de.torvatec.connected.lib.trips.views.TripDeleteDialogFragment_MembersInjector.create(tripsRouteFilterFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.trips.views.TripDetailsFragment instance) {
    // Uses the TripState provider set up in initialize, so every fragment injected here shares the
    // TripState created on the first request.
    tripDetailsFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.trips.views.details.TripStopsView instance) {
    // The stops view's TripObservables come from the memoized provider, so it is shared with any
    // other view injected through this instance.
    tripStopsViewMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.trips.views.TripDeleteDialogFragment instance) {
    // The dialog receives the single TripAction that this instance builds lazily on first use.
    tripDeleteDialogFragmentMembersInjector.injectMembers(instance);
  }
}
