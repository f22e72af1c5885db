/*
 * Wires the ride history fragment. initialize builds one scoped RideHistoryView provider from the
 * root's rideHistoryModule and its providers, and inject passes it, with the root's scheduler
 * provider, through the fragment's members injector.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The RideHistoryInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class RideHistoryInjectorImpl implements de.torvatec.connected.lib.injection.RideHistoryInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.ridehistory.presenter.RideHistoryView> rideHistoryServiceFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.ridehistory.views.RideHistoryFragment> rideHistoryFragmentMembersInjector;

  RideHistoryInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  // The provider must be assigned before the members injector is created, because create captures
  // the field's current value.
  private void initialize() {
    // Wrapped in DoubleCheck, so all fragments injected by one instance share a single
    // RideHistoryView.
    this.rideHistoryServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RideHistoryServiceFactory.create(root.rideHistoryModule, root.rideHistoryDataServiceFactoryProvider, root.ldClientFactoryProvider));
    this.rideHistoryFragmentMembersInjector = de.torvatec.connected.lib.ridehistory.views.RideHistoryFragment_MembersInjector.create(rideHistoryServiceFactoryProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.ridehistory.views.RideHistoryFragment instance) {
    rideHistoryFragmentMembersInjector.injectMembers(instance);
  }
}
