/*
 * Gives the connected command fragment its view model contract. initialize() builds one memoized
 * contract from the connected command module and feature provider. It then builds a members
 * injector that pairs the contract with the scheduler provider, and inject() forwards to that
 * injector.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The ConnectedCommandInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ConnectedCommandInjectorImpl implements de.torvatec.connected.lib.injection.ConnectedCommandInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.connected_command.viewmodel.ConnectedCommandViewModelContract> connectedCommandServiceProviderProvider;
  private MembersInjector<de.torvatec.connected.lib.connected_command.view.ConnectedCommandFragment> connectedCommandFragmentMembersInjector;

  ConnectedCommandInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Constructed directly instead of through a static create; DoubleCheck still limits it to one
    // contract per instance of this injector.
    this.connectedCommandServiceProviderProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.ConnectedCommandServiceProvider(root.connectedCommandModule, root.connectedCommandFeatureProviderProvider));
    // Reads the provider set on the line above, so the two assignments must keep this order.
    this.connectedCommandFragmentMembersInjector = de.torvatec.connected.lib.connected_command.view.ConnectedCommandFragment_MembersInjector.create(connectedCommandServiceProviderProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.connected_command.view.ConnectedCommandFragment instance) {
    connectedCommandFragmentMembersInjector.injectMembers(instance);
  }
}
