/*
 * Supplies the vehicle finder map fragment and activity with their members. initialize builds two
 * independent providers from app-wide vehicle, session, settings and location providers: a
 * VehicleFinderScreen for the map fragment and a VehicleFinderView for the activity. Each provider
 * creates its value once per instance of this class. The two providers don't depend on each other,
 * but both must be assigned before the injectors that take them are created.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The VehicleFinderInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class VehicleFinderInjectorImpl implements de.torvatec.connected.lib.injection.VehicleFinderInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderScreen> vehicleFinderInteractorFactoryProvider;
  Provider<de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderView> vehicleFinderServiceFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderMapFragment> vehicleFinderMapFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.vehicle_finder.views.A4AVehicleFinderActivity> a4AVehicleFinderActivityMembersInjector;

  VehicleFinderInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Memoized per instance: the first get() builds the VehicleFinderScreen and later calls return
    // the same object.
    this.vehicleFinderInteractorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleFinderInteractorFactory.create(root.objectSubjectProviderProvider, root.vehicleSessionFactoryProvider, root.vehicleTelemetryFactoryProvider, root.vehicleSettingsFactoryProvider, root.provideSessionHandlerFactoryProvider, root.reactiveSchedulerProviderProvider, root.settingsGatewayProviderProvider, root.locationServiceProviderProvider, root.carCloudHelperFactoryProvider, root.carCloudDataFactoryProvider));
    // Built independently of the screen provider above, so these two lines may be reordered; it is
    // memoized the same way.
    this.vehicleFinderServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleFinderServiceFactory.create(root.vehicleSessionFactoryProvider, root.vehicleTelemetryFactoryProvider, root.provideSessionHandlerFactoryProvider, root.commonHelperFactoryProvider, root.settingsGatewayProviderProvider));
    // Runs after both providers exist; the map fragment injector captures the VehicleFinderScreen
    // provider as it stands now.
    this.vehicleFinderMapFragmentMembersInjector = de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderMapFragmentMembersInjector.create(vehicleFinderInteractorFactoryProvider, root.routeServiceProviderProvider, root.reactiveSchedulerProviderProvider);
    // The activity gets the VehicleFinderView provider plus root's shared login and analytics
    // providers.
    this.a4AVehicleFinderActivityMembersInjector = de.torvatec.connected.lib.vehicle_finder.views.A4AVehicleFinderActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, vehicleFinderServiceFactoryProvider, root.routeServiceProviderProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderMapFragment instance) {
    // All map fragments injected through this instance share one VehicleFinderScreen.
    vehicleFinderMapFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.vehicle_finder.views.A4AVehicleFinderActivity instance) {
    // Activities injected here share the single VehicleFinderView created on first request.
    a4AVehicleFinderActivityMembersInjector.injectMembers(instance);
  }
}
