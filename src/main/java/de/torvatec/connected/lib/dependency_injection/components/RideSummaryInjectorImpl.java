/*
 * Wires the trip summary screens, using a RideHistoryModule2 given at construction alongside the
 * AppComponent. initialize builds scoped providers from that module and root providers. The
 * activity is filled through a members injector, and the fragment by a direct field assignment.
 * Within one instance, the RideHistoryUriParser and the view model are each created once and then
 * reused.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The RideSummaryInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class RideSummaryInjectorImpl implements de.torvatec.connected.lib.injection.RideSummaryInjector {
  final AppComponent root;
  // Every local factory reads this module, so it must be set before initialize runs, which the
  // constructor does.
  final de.torvatec.connected.lib.injection2.RideHistoryModule2 module;
  Provider<de.torvatec.connected.lib.ridehistory.util.RideHistoryUriParser> rideHistoryStoreFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.ridehistory.views.TripSummaryActivity> tripSummaryActivityMembersInjector;
  Provider<de.torvatec.connected.lib.ridehistory.remote.TripSummaryService> rideHistoryServiceFactory2Provider;
  Provider<de.torvatec.connected.lib.ridehistory.presenter.RideHistoryDataSource> rideHistoryPresenterFactoryProvider;

  RideSummaryInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.RideHistoryModule2 module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  // Order matters: the store provider must exist before the activity injector that takes it, and
  // the TripSummaryService provider must exist before the presenter provider built on it.
  private void initialize() {
    // Depends only on the module, so it can come first and is ready for the activity injector on
    // the next line.
    this.rideHistoryStoreFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RideHistoryStoreFactory.create(module));
    this.tripSummaryActivityMembersInjector = de.torvatec.connected.lib.ridehistory.views.TripSummaryActivity_MembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, rideHistoryStoreFactoryProvider);
    // Assigned before the presenter provider, which takes it as input. Both are scoped, so the
    // view model always gets the single TripSummaryService of this instance.
    this.rideHistoryServiceFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RideHistoryServiceFactory2.create(module, root.rideHistoryApiFactoryProvider, root.deviceIdentityFactoryProvider));
    this.rideHistoryPresenterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RideHistoryPresenterFactory.create(module, rideHistoryServiceFactory2Provider, root.settingsGatewayProviderProvider));
  }

  @Override
  public void inject(de.torvatec.connected.lib.ridehistory.views.TripSummaryActivity instance) {
    tripSummaryActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.ridehistory.views.TripSummaryFragment instance) {
    // Only viewModel is set here. get returns the same RideHistoryDataSource on every call for
    // this instance.
    instance.viewModel = rideHistoryPresenterFactoryProvider.get();
  }
}
