/*
 * Supplies a Remote360Activity with its dependencies. initialize memoizes one
 * ExecutionDetailViewModel binding built from root.remote360ServiceCreator and fourteen root
 * providers, then builds the activity's members injector around it. inject forwards the activity
 * to that injector, which the constructor has already set up.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The Remote360Injector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class Remote360InjectorImpl implements de.torvatec.connected.lib.injection.Remote360Injector {
  final AppComponent root;
  // Wrapped in DoubleCheck, so get() returns one ExecutionDetailViewModel per
  // Remote360InjectorImpl, created on first use.
  Provider<de.torvatec.connected.lib.remote360.viewmodel.ExecutionDetailViewModel> remote360ServiceFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.remote360.view.Remote360Activity> remote360ActivityMembersInjector;

  Remote360InjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    this.remote360ServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.Remote360ServiceFactory.create(root.remote360ServiceCreator, root.vehicleSessionFactoryProvider, root.contextServiceFactory2Provider, root.reactiveSchedulerProviderProvider, root.configurationFactoryProvider, root.remoteServicesFactoryProvider, root.remoteServiceManagerFactoryProvider, root.loggerFactory2Provider, root.cacheDirectoryProviderProvider, root.settingsGatewayProviderProvider, root.remoteStatusFactoryProvider, root.remote360ConfigFactoryProvider, root.remoteDispatchFactoryProvider, root.settingsRepositoryProviderProvider, root.carServiceFactoryProvider));
    // Takes the local view model provider, so it must be assigned after it; the six other
    // arguments are root providers shared with the other screens.
    this.remote360ActivityMembersInjector = de.torvatec.connected.lib.remote360.view.Remote360ActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, remote360ServiceFactoryProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote360.view.Remote360Activity instance) {
    remote360ActivityMembersInjector.injectMembers(instance);
  }
}
