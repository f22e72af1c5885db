/*
 * Wires the profile fragment. A portal URL provider built from the connected drive module feeds a
 * profile contract, and both are memoized per instance of this class. inject() hands that
 * contract, together with the scheduler and route service providers, to the fragment through a
 * members injector set up in initialize().
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The ClimateInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ClimateInjectorImpl implements de.torvatec.connected.lib.injection.ClimateInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.portalurl.gateway.PortalUrlProvider> connectedDriveFactoryProvider;
  Provider<de.torvatec.connected.lib.profile.viewmodel.ProfileContract> serviceConfigFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.profile.view.ProfileFragment> profileFragmentMembersInjector;

  ClimateInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Must exist before the next line, which passes it to the profile contract factory as its last
    // dependency.
    this.connectedDriveFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ConnectedDriveFactory.create(root.connectedDriveModule, root.resourceStringsProviderProvider, root.resourcesFactoryProvider, root.gatewayApiFactoryProvider));
    // The contract combines device identity, subject, car service and resources providers from
    // root with the portal URL provider above; it is created once, on the first get().
    this.serviceConfigFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ServiceConfigFactory.create(root.deviceIdentityFactoryProvider, root.subjectFactory2Provider, root.carServiceFactoryProvider, root.resourcesFactoryProvider, connectedDriveFactoryProvider));
    this.profileFragmentMembersInjector = de.torvatec.connected.lib.profile.view.ProfileFragment_MembersInjector.create(serviceConfigFactoryProvider, root.reactiveSchedulerProviderProvider, root.routeServiceProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.profile.view.ProfileFragment instance) {
    profileFragmentMembersInjector.injectMembers(instance);
  }
}
