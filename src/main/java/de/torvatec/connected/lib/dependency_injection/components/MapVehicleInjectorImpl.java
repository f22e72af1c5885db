/*
 * Supplies the vehicle mapping view model to a MapVehicleFragment, combining the module this
 * injector was built with, many AppComponent providers and a reference to the enclosing
 * VehicleMappingInjectorImpl. initialize() runs once from the constructor, and inject then only
 * delegates to the members injector. The view model is memoized, so fragments injected through one
 * instance of this injector receive the same object.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The MapVehicleInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class MapVehicleInjectorImpl implements de.torvatec.connected.lib.injection.MapVehicleInjector {
  final AppComponent root;
  final VehicleMappingInjectorImpl parent;
  // Handed to the view model factory as its module argument, so the view model is built from
  // whatever this module instance holds.
  final de.torvatec.connected.lib.injection2.VehicleMappingModule2 module;
  Provider<de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingViewModel2> vehicleMapperFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.vehicle_mapping.views.MapVehicleFragment> mapVehicleFragmentMembersInjector;

  MapVehicleInjectorImpl(AppComponent root, VehicleMappingInjectorImpl parent, de.torvatec.connected.lib.injection2.VehicleMappingModule2 module) {
    this.root = root;
    this.parent = parent;
    this.module = module;
    initialize();
  }

  private void initialize() {
    this.vehicleMapperFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleMapperFactory.create(module, root.tripStorageFactoryProvider, root.vehicleMappingFactory2Provider, root.vehicleMappingRepositoryFactoryProvider, root.vehicleStatusProviderFactoryProvider, root.tokenRefreshServiceFactoryProvider, root.configurationFactoryProvider, root.resourceMappingFactoryProvider, root.resourcesFactoryProvider, root.carServiceFactoryProvider, root.rxSubscriptionProviderProvider, root.reactiveSchedulerProviderProvider, root.ldClientFactoryProvider));
    // The fragment gets the memoized view model and root's subscription provider. The view model
    // provider must already be set on the line above, because create keeps the reference it is
    // given.
    this.mapVehicleFragmentMembersInjector = de.torvatec.connected.lib.vehicle_mapping.views.MapVehicleFragmentMembersInjector.create(vehicleMapperFactoryProvider, root.rxSubscriptionProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.vehicle_mapping.views.MapVehicleFragment instance) {
    mapVehicleFragmentMembersInjector.injectMembers(instance);
  }
}
