/*
 * Provides VehicleAlertsActivity with its members, centred on a VehicleAlertsViewModel built from
 * the given VehicleAlertsModule and many app-wide vehicle, session, dealer and resource providers.
 * initialize creates that view model's provider first and wraps it so the view model is built once
 * per instance of this class. The activity's members injector is then built around it. Activities
 * injected through the same instance therefore share one view model.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The VehicleAlertsInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class VehicleAlertsInjectorImpl implements de.torvatec.connected.lib.injection.VehicleAlertsInjector {
  final AppComponent root;
  // First argument of VehicleAlertsInteractorFactory.create, so the view model depends on the
  // module supplied at construction.
  final de.torvatec.connected.lib.injection2.VehicleAlertsModule module;
  Provider<de.torvatec.connected.lib.vehicle_alerts.presentation.VehicleAlertsViewModel> vehicleAlertsInteractorFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.vehicle_alerts.view.VehicleAlertsActivity> vehicleAlertsActivityMembersInjector;

  VehicleAlertsInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.VehicleAlertsModule module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    // Memoized: the view model is built on the first get() and returned unchanged to every later
    // caller of this provider.
    this.vehicleAlertsInteractorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleAlertsInteractorFactory.create(module, root.vehicleAlertsServiceFactoryProvider, root.vehicleSessionFactoryProvider, root.vehicleStatusProviderFactoryProvider, root.poiServiceFactoryProvider, root.provideSessionHandlerFactoryProvider, root.dealersFactoryProvider, root.ldClientFactoryProvider, root.resourcesFactoryProvider, root.carServiceFactoryProvider));
    // Must follow the line above, because the injector captures the provider field's current
    // value.
    this.vehicleAlertsActivityMembersInjector = de.torvatec.connected.lib.vehicle_alerts.view.VehicleAlertsActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, vehicleAlertsInteractorFactoryProvider, root.carServiceFactoryProvider, root.routeServiceProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.vehicle_alerts.view.VehicleAlertsActivity instance) {
    // Each activity injected here gets the one view model this instance holds.
    vehicleAlertsActivityMembersInjector.injectMembers(instance);
  }
}
