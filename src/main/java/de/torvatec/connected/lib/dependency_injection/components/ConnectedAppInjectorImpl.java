/*
 * Builds the point-of-interest screen's view model graph from a PoiModule2 passed in and many root
 * providers. In dependency order, initialize() creates search interactors for charging stations,
 * fuel and parking, then one shared PoiStore, then view models or presenters for each category
 * plus dealers. Last comes a PoiViewModel that combines the four, and the fragment's members
 * injector receives that combined view model. Every binding is memoized per instance of this
 * class, so all four category objects share one PoiStore, and each category has one interactor.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The ConnectedAppInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ConnectedAppInjectorImpl implements de.torvatec.connected.lib.injection.ConnectedAppInjector {
  final AppComponent root;
  // Every factory below takes this module as its first argument, so one module instance shapes all
  // the point-of-interest bindings of this injector.
  final de.torvatec.connected.lib.injection2.PoiModule2 module;
  Provider<de.torvatec.connected.lib.poisearch.chargingstation.ChargingStationSearchRepository> chargingStationSearchInteractorFactoryProvider;
  Provider<de.torvatec.connected.lib.poi.PoiStore> providePoiStoreFactoryProvider;
  Provider<de.torvatec.connected.lib.poisearch.chargingstation.ChargingStationSearchViewModel> chargingStationPoiViewModelFactoryProvider;
  Provider<de.torvatec.connected.lib.appointments.search.DealerSearchPresenter> dealerPoiViewModelFactoryProvider;
  Provider<de.torvatec.connected.lib.aa.fuel.FuelSearchInteractor> provideFuelSearchInteractorFactoryProvider;
  Provider<de.torvatec.connected.lib.aa.fuel.FuelSearchPresenter> provideFuelSearchPresenterFactoryProvider;
  Provider<de.torvatec.connected.lib.aa.parking.ParkingSearchInteractor> provideParkingSearchInteractorFactoryProvider;
  Provider<de.torvatec.connected.lib.aa.parking.ParkingSearchPresenter> provideParkingSearchPresenterFactoryProvider;
  Provider<de.torvatec.connected.lib.poi.PoiViewModel> providePoiViewModelFactoryProvider;
  // The wildcard lets the field hold an injector declared for PoiFragment or any of its
  // supertypes; injectMembers is still always called with a PoiFragment.
  private MembersInjector<? super de.torvatec.connected.lib.poi.PoiFragment> poiFragmentMembersInjector;

  ConnectedAppInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.PoiModule2 module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    // The charging, fuel and parking interactors all take the same poi repository, journey
    // controller and common repository providers, but each is cached separately.
    this.chargingStationSearchInteractorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ChargingStationSearchInteractorFactory.create(module, root.poiRepositoryFactoryProvider, root.provideJourneyControllerFactoryProvider, root.commonRepositoryProviderProvider));
    // Shared by the charging station, dealer, fuel and parking providers below; it must be
    // assigned before any of them, or they would capture a null provider.
    this.providePoiStoreFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvidePoiStoreFactory.create(module, root.onboardTripStarterProviderProvider, root.provideJourneyControllerFactoryProvider, root.journeyServiceFactoryProvider, root.dealersFactory2Provider, root.dealersFactoryProvider, root.commonRepositoryProviderProvider, root.vehicleSessionFactoryProvider));
    // Pairs the charging interactor above with the shared store, session, motorist, vehicle
    // session, filter and car service providers; the filter provider is used only by this
    // category.
    this.chargingStationPoiViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ChargingStationPoiViewModelFactory.create(module, chargingStationSearchInteractorFactoryProvider, providePoiStoreFactoryProvider, root.provideSessionHandlerFactoryProvider, root.motoristServiceProviderProvider, root.motoristLocalServiceProviderProvider, root.vehicleSessionFactoryProvider, root.chargingStationFiltersProviderProvider, root.carServiceFactoryProvider));
    // Dealers use the poi service provider directly instead of an interactor from this class,
    // unlike the other three categories.
    this.dealerPoiViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DealerPoiViewModelFactory.create(module, root.poiServiceFactoryProvider, providePoiStoreFactoryProvider, root.provideSessionHandlerFactoryProvider, root.motoristServiceProviderProvider, root.motoristLocalServiceProviderProvider, root.vehicleSessionFactoryProvider, root.carServiceFactoryProvider));
    this.provideFuelSearchInteractorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideFuelSearchInteractorFactory.create(module, root.poiRepositoryFactoryProvider, root.provideJourneyControllerFactoryProvider, root.commonRepositoryProviderProvider));
    // Same shape as the charging view model, but with the fuel interactor from the line above in
    // place of the charging one and no filter provider.
    this.provideFuelSearchPresenterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideFuelSearchPresenterFactory.create(module, provideFuelSearchInteractorFactoryProvider, providePoiStoreFactoryProvider, root.provideSessionHandlerFactoryProvider, root.motoristServiceProviderProvider, root.motoristLocalServiceProviderProvider, root.vehicleSessionFactoryProvider, root.carServiceFactoryProvider));
    this.provideParkingSearchInteractorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideParkingSearchInteractorFactory.create(module, root.poiRepositoryFactoryProvider, root.provideJourneyControllerFactoryProvider, root.commonRepositoryProviderProvider));
    // Relies on the parking interactor assigned on the line above, so those two lines must stay in
    // this order.
    this.provideParkingSearchPresenterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvideParkingSearchPresenterFactory.create(module, provideParkingSearchInteractorFactoryProvider, providePoiStoreFactoryProvider, root.provideSessionHandlerFactoryProvider, root.motoristServiceProviderProvider, root.motoristLocalServiceProviderProvider, root.vehicleSessionFactoryProvider, root.carServiceFactoryProvider));
    // Assigned last among the providers because it reads all four category providers above;
    // changing the order would hand it null providers.
    this.providePoiViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ProvidePoiViewModelFactory.create(module, chargingStationPoiViewModelFactoryProvider, dealerPoiViewModelFactoryProvider, provideFuelSearchPresenterFactoryProvider, provideParkingSearchPresenterFactoryProvider));
    // Combines the aggregate view model with the route and car service providers for the fragment.
    this.poiFragmentMembersInjector = de.torvatec.connected.lib.poi.PoiMembersInjector.create(providePoiViewModelFactoryProvider, root.routeServiceProviderProvider, root.carServiceFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.poi.PoiFragment instance) {
    poiFragmentMembersInjector.injectMembers(instance);
  }
}
