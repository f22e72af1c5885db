/*
 * Injects the vehicle list's cards and activity. A VehicleCardPresenter provider is shared by two
 * card injectors, and a VehicleListPresenter provider serves the activity. Both providers are
 * memoized per instance of this class. The activity needs two steps: its base-class members come
 * from a LoginAwareActivity injector, and its viewModel field is then assigned directly from the
 * presenter provider.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The VehicleListInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class VehicleListInjectorImpl implements de.torvatec.connected.lib.injection.VehicleListInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.vehicle_list.view_models.VehicleCardPresenter> vehicleListRepositoryFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.vehicle_list.views.MappedVehicleCard> mappedVehicleCardMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.vehicle_list.views.A4AConnectedVehicleCard> a4AConnectedVehicleCardMembersInjector;
  Provider<de.torvatec.connected.lib.vehicle_list.view_models.VehicleListPresenter> vehicleListInteractorFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.common.LoginAwareActivity> loginAwareActivityMembersInjector;

  VehicleListInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Takes root.vehicleListModule, a plain field of the app component rather than a provider, so
    // the module instance is fixed when this line runs.
    this.vehicleListRepositoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleListRepositoryFactory.create(root.vehicleListModule, root.ldClientFactoryProvider, root.vehicleStatusProviderFactoryProvider));
    // Both card injectors take the same VehicleCardPresenter provider, so every card injected
    // through this instance receives one shared presenter.
    this.mappedVehicleCardMembersInjector = de.torvatec.connected.lib.vehicle_list.views.MappedVehicleCardMembersInjector.create(vehicleListRepositoryFactoryProvider);
    this.a4AConnectedVehicleCardMembersInjector = de.torvatec.connected.lib.vehicle_list.views.A4AConnectedVehicleCardMembersInjector.create(vehicleListRepositoryFactoryProvider);
    // The Boolean is the view model's last constructor value, which only its isLoading() returns and nothing calls.
    this.vehicleListInteractorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleListInteractorFactory.create(root.vehicleListModule, root.vehicleSessionFactoryProvider, root.reactiveSchedulerProviderProvider, root.carServiceFactoryProvider, root.resourceFlagProviderProvider));
    // Covers only the members declared for LoginAwareActivity; VehicleListActivity's own view
    // model is assigned separately in inject.
    this.loginAwareActivityMembersInjector = de.torvatec.connected.lib.common.LoginAwareActivity_MembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.vehicle_list.views.MappedVehicleCard instance) {
    mappedVehicleCardMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.vehicle_list.views.A4AConnectedVehicleCard instance) {
    a4AConnectedVehicleCardMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.vehicle_list.views.VehicleListActivity instance) {
    // Base-class members are filled first, then the view model; every call receives the same
    // VehicleListPresenter, which is created on the first call.
    loginAwareActivityMembersInjector.injectMembers(instance);
    instance.viewModel = vehicleListInteractorFactoryProvider.get();
  }
}
