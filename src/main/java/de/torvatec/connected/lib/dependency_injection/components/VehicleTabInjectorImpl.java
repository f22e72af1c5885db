/*
 * Injects vehicle tab views with a CarAreaView built from many app-wide vehicle, settings and
 * configuration providers. initialize builds the CarAreaView provider first, memoized so it
 * creates one object per instance of this class. It then builds the members injector that takes
 * that provider along with the scheduler and configuration providers. All tab views injected
 * through one instance share that CarAreaView.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The VehicleTabInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class VehicleTabInjectorImpl implements de.torvatec.connected.lib.injection.VehicleTabInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.cararea.presenter.CarAreaView> carAreaServiceFactoryProvider;
  private MembersInjector<? super de.torvatec.connected.lib.vehicle_tab.custom_views.view.BaseVehicleTabView> baseVehicleTabViewMembersInjector;

  VehicleTabInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // DoubleCheck makes the first get() build the CarAreaView and every later call return it.
    this.carAreaServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CarAreaServiceFactory.create(root.vehicleSessionFactoryProvider, root.vehicleStatusProviderFactoryProvider, root.vehicleTelemetryFactoryProvider, root.objectSubjectProviderProvider, root.carAreaDataFactoryProvider, root.vehicleManagerFactoryProvider, root.deviceIdentityFactoryProvider, root.configurationFactoryProvider, root.settingsGatewayProviderProvider, root.settingsCoordinatorProviderProvider, root.configReaderFactoryProvider, root.commonRepositoryProviderProvider, root.vehicleAlertsServiceFactoryProvider));
    // Must follow the assignment above, since the injector captures the provider field's current
    // value.
    this.baseVehicleTabViewMembersInjector = de.torvatec.connected.lib.vehicle_tab.custom_views.view.CbsWarningViewMembersInjector.create(carAreaServiceFactoryProvider, root.reactiveSchedulerProviderProvider, root.configurationFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.vehicle_tab.custom_views.view.BaseVehicleTabView instance) {
    // Every view injected through this instance receives the same CarAreaView.
    baseVehicleTabViewMembersInjector.injectMembers(instance);
  }
}
