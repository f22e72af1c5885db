/*
 * Injects the vehicle mapping activity and its three fragments, and creates child
 * MapVehicleInjector instances. Nothing is memoized here. Each injector draws directly on root's
 * providers, so objects are shared only as far as those providers share them. A fresh child is
 * built per getMapVehicle call from root, this object and the module passed in.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The VehicleMappingInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class VehicleMappingInjectorImpl implements de.torvatec.connected.lib.injection.VehicleMappingInjector {
  final AppComponent root;
  final ComponentProviderImpl parent;

  private MembersInjector<de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity> vehicleMappingActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.vehicle_mapping.views.EnterVinFragment> enterVinFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.vehicle_mapping.views.CompleteProfileFragment> completeProfileFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.vehicle_mapping.views.ConfirmCodeFragment> confirmCodeFragmentMembersInjector;

  VehicleMappingInjectorImpl(AppComponent root, ComponentProviderImpl parent) {
    this.root = root;
    this.parent = parent;
    initialize();
  }

  // No scoped providers are created here, so nothing is cached per instance of this class; each
  // injector wraps root's providers unchanged.
  private void initialize() {
    this.vehicleMappingActivityMembersInjector = de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, root.carServiceFactoryProvider);
    // Each fragment draws its mapping object from a different root provider: EnterVinFragment from
    // simpleVehicleMappingFactoryProvider, CompleteProfileFragment from
    // vehicleMappingFullFactoryProvider and ConfirmCodeFragment from
    // vehicleMappingFactoryProvider.
    this.enterVinFragmentMembersInjector = de.torvatec.connected.lib.vehicle_mapping.views.EnterVinFragmentMembersInjector.create(root.simpleVehicleMappingFactoryProvider, root.rxSubscriptionProviderProvider);
    this.completeProfileFragmentMembersInjector = de.torvatec.connected.lib.vehicle_mapping.views.CompleteProfileFragmentMembersInjector.create(root.vehicleMappingFullFactoryProvider, root.rxSubscriptionProviderProvider);
    this.confirmCodeFragmentMembersInjector = de.torvatec.connected.lib.vehicle_mapping.views.ConfirmCodeFragmentMembersInjector.create(root.vehicleMappingFactoryProvider, root.rxSubscriptionProviderProvider, root.rxSubscriptionProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity instance) {
    // Fills the activity from root's login, analytics and car service providers.
    vehicleMappingActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.vehicle_mapping.views.EnterVinFragment instance) {
    enterVinFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.vehicle_mapping.views.CompleteProfileFragment instance) {
    completeProfileFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.vehicle_mapping.views.ConfirmCodeFragment instance) {
    confirmCodeFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public de.torvatec.connected.lib.injection.MapVehicleInjector getMapVehicle(de.torvatec.connected.lib.injection2.VehicleMappingModule2 vehicleMappingModule) {
    // Returns a new child on every call, built from root, this object and the module; nothing is
    // cached, so two calls yield two independent injectors.
    return new MapVehicleInjectorImpl(root, this, vehicleMappingModule);
  }
}
