/*
 * Supplies a RemoteServicesPanel with its dependencies through a short chain. A PinVerifier
 * binding from two root providers feeds a PinHandler binding, and that feeds the panel's members
 * injector together with root's scheduler provider. Each step must be assigned before the next one
 * reads it.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The RemoteLInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class RemoteLInjectorImpl implements de.torvatec.connected.lib.injection.RemoteLInjector {
  final AppComponent root;
  final de.torvatec.connected.lib.injection2.RemoteServiceRequestFactory module;
  Provider<de.torvatec.connected.lib.remote_services.pin.PinVerifier> remoteServiceRequestProviderFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_services.control.PinHandler> remoteServiceDataSourceFactoryProvider;
  // The wildcard lets this hold a members injector typed for RemoteServicesPanel or one of its
  // supertypes.
  private MembersInjector<? super de.torvatec.connected.lib.remote_services.view.RemoteServicesPanel> remoteServicesPanelMembersInjector;

  // Besides the app component, this takes a RemoteServiceRequestFactory, stored in module before
  // initialize runs.
  RemoteLInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.RemoteServiceRequestFactory module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    // Assigned first because the PinHandler binding receives this field's current value.
    this.remoteServiceRequestProviderFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteServiceRequestProviderFactory.create(root.resourceIntegerFactoryProvider, root.pinProviderProvider));
    // Memoized, so the PinHandler and the PinVerifier it wraps are each created at most once per
    // injector instance.
    this.remoteServiceDataSourceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteServiceDataSourceFactory.create(remoteServiceRequestProviderFactoryProvider));
    this.remoteServicesPanelMembersInjector = de.torvatec.connected.lib.remote_services.view.RemoteServiceViewStateInjector.create(remoteServiceDataSourceFactoryProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote_services.view.RemoteServicesPanel instance) {
    remoteServicesPanelMembersInjector.injectMembers(instance);
  }
}
