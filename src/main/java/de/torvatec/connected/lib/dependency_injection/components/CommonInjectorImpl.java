/*
 * Supplies the status fragment with one memoized vehicle finder presenter. The presenter is built
 * from the root's subject, session, telemetry, settings, context, formatter, car service and
 * scheduler providers. initialize() creates the presenter provider first and then the fragment's
 * members injector, which also receives the scheduler provider, and inject() forwards to it.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The CommonInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class CommonInjectorImpl implements de.torvatec.connected.lib.injection.CommonInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.vehiclefinder.status.VehicleFinderPresenter> servicesManagerProviderProvider;
  private MembersInjector<de.torvatec.connected.lib.a4a_status.A4AStatusFragment> a4AStatusFragmentMembersInjector;

  CommonInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Eight root providers go in; DoubleCheck makes sure the presenter is created at most once for
    // this injector, on the first get().
    this.servicesManagerProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ServicesManagerProvider.create(root.objectSubjectProviderProvider, root.vehicleSessionFactoryProvider, root.vehicleTelemetryFactoryProvider, root.settingsCoordinatorProviderProvider, root.contextRepositoryFactoryProvider, root.vehicleFormatterFactoryProvider, root.carServiceFactoryProvider, root.reactiveSchedulerProviderProvider));
    this.a4AStatusFragmentMembersInjector = de.torvatec.connected.lib.a4a_status.A4AStatusFragmentMembersInjector.create(servicesManagerProviderProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a_status.A4AStatusFragment instance) {
    a4AStatusFragmentMembersInjector.injectMembers(instance);
  }
}
