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
  final de.torvatec.connected.lib.injection2.PoiModule3 module;

  private MembersInjector<? super de.torvatec.connected.lib.points_of_interest.views.DealerResultsFragment> dealerResultsFragmentMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.points_of_interest.views.FuelAndParkingResultsFragment> fuelAndParkingResultsFragmentMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.points_of_interest.views.ChargingStationResultsFragment> chargingStationResultsFragmentMembersInjector;

  PointsOfInterestInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.PoiModule3 module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    this.dealerResultsFragmentMembersInjector = de.torvatec.connected.lib.points_of_interest.views.WebActivityMembersInjector.create(root.reactiveSchedulerProviderProvider, root.routeServiceProviderProvider, root.motoristLocalServiceProviderProvider, root.dealersFactoryProvider, root.ldClientFactoryProvider, AppComponent.unbound("points_of_interest.presentation.PreferredDealerView"));
    this.fuelAndParkingResultsFragmentMembersInjector = de.torvatec.connected.lib.points_of_interest.views.ViewWebActivityMembersInjector.create(root.reactiveSchedulerProviderProvider, root.routeServiceProviderProvider, root.motoristLocalServiceProviderProvider, root.dealersFactoryProvider, root.ldClientFactoryProvider, AppComponent.unbound("points_of_interest.presentation.DestinationTitleView"));
    this.chargingStationResultsFragmentMembersInjector = de.torvatec.connected.lib.points_of_interest.views.PointOfInterestMembersInjector.create(root.reactiveSchedulerProviderProvider, root.routeServiceProviderProvider, root.motoristLocalServiceProviderProvider, root.dealersFactoryProvider, root.ldClientFactoryProvider, AppComponent.unbound("points_of_interest.presentation.NearbyDestinationsView"));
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
