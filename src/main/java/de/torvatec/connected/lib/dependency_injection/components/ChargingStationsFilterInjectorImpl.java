/*
 * Equips the charging station filter activity. initialize() creates one memoized filter view from
 * the root's filter, car service and subscription providers. It then builds a members injector
 * that combines the filter view with the profile, settings, observable, analytics and subscription
 * providers. The subscription provider thus feeds both the filter view and the activity, and
 * inject() forwards to that injector.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The ChargingStationsFilterInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ChargingStationsFilterInjectorImpl implements de.torvatec.connected.lib.injection.ChargingStationsFilterInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.points_of_interest.charging_station_filters.presenter.ChargingFilterView> chargingStationFilterModelProviderProvider;
  private MembersInjector<de.torvatec.connected.lib.points_of_interest.charging_station_filters.views.ChargingStationsFilterActivity> chargingStationsFilterActivityMembersInjector;

  ChargingStationsFilterInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Built with a constructor rather than a static create; wrapping it in DoubleCheck still keeps
    // a single filter view per injector instance.
    this.chargingStationFilterModelProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.ChargingStationFilterModelProvider(root.chargingStationFiltersProviderProvider, root.carServiceFactoryProvider, root.rxSubscriptionProviderProvider));
    // The filter view provider goes last, after five root providers, so it must already be
    // assigned on the line above.
    this.chargingStationsFilterActivityMembersInjector = de.torvatec.connected.lib.points_of_interest.charging_station_filters.views.ChargingStationsFilterActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, chargingStationFilterModelProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.points_of_interest.charging_station_filters.views.ChargingStationsFilterActivity instance) {
    chargingStationsFilterActivityMembersInjector.injectMembers(instance);
  }
}
