/*
 * Supplies a Remote360TransmissionActivity with its dependencies. initialize memoizes one
 * RemoteServicesViewModel binding from root.remote360Creator and seven root providers, then builds
 * the activity's members injector from it and other root providers. inject only forwards to that
 * injector, which the constructor has already created.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The Remote360TransmissionInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class Remote360TransmissionInjectorImpl implements de.torvatec.connected.lib.injection.Remote360TransmissionInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.remote360.viewmodel.RemoteServicesViewModel> remote360CreatorFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.remote360.view.Remote360TransmissionActivity> remote360TransmissionActivityMembersInjector;

  Remote360TransmissionInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Wrapped in DoubleCheck, so the view model is created on the first get() and then reused for
    // every activity injected here.
    this.remote360CreatorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.Remote360CreatorFactory.create(root.remote360Creator, root.remoteServiceManagerFactoryProvider, root.vehicleSessionFactoryProvider, root.contextServiceFactory2Provider, root.reactiveSchedulerProviderProvider, root.loggerFactory2Provider, root.configurationFactoryProvider, root.carServiceFactoryProvider));
    // Assigned after the view model binding, which it takes as an argument; it is the only local
    // provider among its eight arguments.
    this.remote360TransmissionActivityMembersInjector = de.torvatec.connected.lib.remote360.view.Remote360TransmissionActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, remote360CreatorFactoryProvider, root.reactiveSchedulerProviderProvider, root.settingsGatewayProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote360.view.Remote360TransmissionActivity instance) {
    remote360TransmissionActivityMembersInjector.injectMembers(instance);
  }
}
