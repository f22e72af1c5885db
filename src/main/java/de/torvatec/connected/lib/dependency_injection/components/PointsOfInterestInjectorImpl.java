/*
 * Provides presenters for three point-of-interest result screens and injects them, along with
 * shared AppComponent services, into the dealer, fuel-and-parking and charging-station fragments.
 * Unlike the scoped bindings elsewhere, these presenters come from plain lambdas, not DoubleCheck.
 * Every get() calls every root provider again and constructs a new presenter, so two fragments, or
 * two injections of one fragment, never share an instance. Each presenter also receives
 * module.providePointOfInterestType(), called at that moment, so the value the module returns is
 * what all three are built with.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The PointsOfInterestInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class PointsOfInterestInjectorImpl implements de.torvatec.connected.lib.injection.PointsOfInterestInjector {
  final AppComponent root;
  // Kept as a field so the presenter lambdas can call providePointOfInterestType() each time a
  // presenter is created, rather than once at construction.
  final de.torvatec.connected.lib.injection2.PoiModule3 module;

  // Each of these three fields holds a lambda that builds a new presenter per get(); initialize()
  // itself creates no presenter.
  Provider<de.torvatec.connected.lib.points_of_interest.presentation.PreferredDealerView> preferredDealerPresenterProvider;
  Provider<de.torvatec.connected.lib.points_of_interest.presentation.DestinationTitleView> nearbyDestinationsPresenterProvider;
  Provider<de.torvatec.connected.lib.points_of_interest.presentation.NearbyDestinationsView> chargingStationsPresenterProvider;
  private MembersInjector<? super de.torvatec.connected.lib.points_of_interest.views.DealerResultsFragment> dealerResultsFragmentMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.points_of_interest.views.FuelAndParkingResultsFragment> fuelAndParkingResultsFragmentMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.points_of_interest.views.ChargingStationResultsFragment> chargingStationResultsFragmentMembersInjector;

  PointsOfInterestInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.PoiModule3 module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  // The lambdas capture this object, so root and module are read when get() runs, not here. The
  // presenter providers must still be assigned before the members injectors, which keep the
  // references passed to create.
  private void initialize() {
    // The result screens' presenters, for the point-of-interest type the module was built with.
    this.preferredDealerPresenterProvider = () -> new de.torvatec.connected.lib.points_of_interest.presentation.PreferredDealerPresenter(root.journeyServiceFactoryProvider.get(), root.provideJourneyControllerFactoryProvider.get(), root.onboardTripStarterProviderProvider.get(), root.poiRepositoryFactory2Provider.get(), root.provideSessionHandlerFactoryProvider.get(), root.motoristServiceProviderProvider.get(), root.motoristLocalServiceProviderProvider.get(), root.reachabilityStoreFactoryProvider.get(), root.resourcesFactoryProvider.get(), root.commonRepositoryProviderProvider.get(), root.carServiceFactoryProvider.get(), module.providePointOfInterestType(), root.motoristApiFactoryProvider.get(), root.deviceIdentityFactoryProvider.get(), root.poiDataSourceFactoryProvider.get(), root.reachabilityControllerFactoryProvider.get(), root.vehicleSessionFactoryProvider.get(), root.ldClientFactoryProvider.get());
    // The argument order differs between the three constructors: for example, the
    // point-of-interest type is fourth here but twelfth for the dealer and charging-station
    // presenters. When adding a dependency, keep each list matched to its own constructor.
    this.nearbyDestinationsPresenterProvider = () -> new de.torvatec.connected.lib.points_of_interest.presentation.NearbyDestinationsPresenter(root.journeyServiceFactoryProvider.get(), root.provideJourneyControllerFactoryProvider.get(), root.onboardTripStarterProviderProvider.get(), module.providePointOfInterestType(), root.poiRepositoryFactory2Provider.get(), root.provideSessionHandlerFactoryProvider.get(), root.motoristServiceProviderProvider.get(), root.motoristLocalServiceProviderProvider.get(), root.reachabilityStoreFactoryProvider.get(), root.resourcesFactoryProvider.get(), root.commonRepositoryProviderProvider.get(), root.carServiceFactoryProvider.get(), root.reachabilityControllerFactoryProvider.get(), root.vehicleSessionFactoryProvider.get(), root.ldClientFactoryProvider.get());
    // In the ninth position this presenter takes root's chargingStationFiltersProviderProvider
    // where the other two take resources, and it receives no resources at all.
    this.chargingStationsPresenterProvider = () -> new de.torvatec.connected.lib.points_of_interest.presentation.ChargingStationsPresenter(root.journeyServiceFactoryProvider.get(), root.provideJourneyControllerFactoryProvider.get(), root.onboardTripStarterProviderProvider.get(), root.poiRepositoryFactory2Provider.get(), root.provideSessionHandlerFactoryProvider.get(), root.motoristServiceProviderProvider.get(), root.motoristLocalServiceProviderProvider.get(), root.reachabilityStoreFactoryProvider.get(), root.chargingStationFiltersProviderProvider.get(), root.commonRepositoryProviderProvider.get(), root.carServiceFactoryProvider.get(), module.providePointOfInterestType(), root.reachabilityControllerFactoryProvider.get(), root.vehicleSessionFactoryProvider.get(), root.ldClientFactoryProvider.get());
    // All three fragment injectors receive the same five root providers and differ only in the
    // presenter provider passed last.
    this.dealerResultsFragmentMembersInjector = de.torvatec.connected.lib.points_of_interest.views.WebActivityMembersInjector.create(root.reactiveSchedulerProviderProvider, root.routeServiceProviderProvider, root.motoristLocalServiceProviderProvider, root.dealersFactoryProvider, root.ldClientFactoryProvider, preferredDealerPresenterProvider);
    this.fuelAndParkingResultsFragmentMembersInjector = de.torvatec.connected.lib.points_of_interest.views.ViewWebActivityMembersInjector.create(root.reactiveSchedulerProviderProvider, root.routeServiceProviderProvider, root.motoristLocalServiceProviderProvider, root.dealersFactoryProvider, root.ldClientFactoryProvider, nearbyDestinationsPresenterProvider);
    this.chargingStationResultsFragmentMembersInjector = de.torvatec.connected.lib.points_of_interest.views.PointOfInterestMembersInjector.create(root.reactiveSchedulerProviderProvider, root.routeServiceProviderProvider, root.motoristLocalServiceProviderProvider, root.dealersFactoryProvider, root.ldClientFactoryProvider, chargingStationsPresenterProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.points_of_interest.views.DealerResultsFragment instance) {
    dealerResultsFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.points_of_interest.views.FuelAndParkingResultsFragment instance) {
    fuelAndParkingResultsFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.points_of_interest.views.ChargingStationResultsFragment instance) {
    chargingStationResultsFragmentMembersInjector.injectMembers(instance);
  }
}
