/*
 * Acts as a parent for two child injectors: each factory method returns a new vehicle mapping or
 * account creation injector that receives both the root component and this instance. No bindings
 * are held here, so initialize() does nothing.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The ComponentProvider of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ComponentProviderImpl implements de.torvatec.connected.lib.injection.ComponentProvider {
  final AppComponent root;

  ComponentProviderImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {

  }

  @Override
  public de.torvatec.connected.lib.injection.VehicleMappingInjector vehicleMappingInjector() {
    // Not cached: each call builds a new child injector, so its scoped objects are not shared
    // between calls.
    return new VehicleMappingInjectorImpl(root, this);
  }

  @Override
  public de.torvatec.connected.lib.injection.AccountCreationInjector accountCreationInjector() {
    return new AccountCreationInjectorImpl(root, this);
  }
}
