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

  RemoteLInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.RemoteServiceRequestFactory module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {

  }

  @Override
  public void inject(de.torvatec.connected.lib.remote_services.view.RemoteServicesPanel instance) {
    // Not in this commit; its injected members are not known.
  }
}
