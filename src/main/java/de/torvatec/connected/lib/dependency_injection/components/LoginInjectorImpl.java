/*
 * Builds the objects the login screen needs on top of the shared AppComponent and fills a
 * LoginActivity's injected members from them. The constructor wires everything once through
 * initialize(). After that, inject only hands the activity to a members injector that reads the
 * providers. Bindings wrapped in DoubleCheck are created on the first get() and then reused for
 * the life of this injector, so activities injected through the same instance share them.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The LoginInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class LoginInjectorImpl implements de.torvatec.connected.lib.injection.LoginInjector {
  // Source of the application-wide providers; every binding that is not created in this class is
  // read from it.
  final AppComponent root;
  Provider<de.torvatec.connected.lib.vehicle.sync.VehicleInfoLoader> vehicleLocationServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.login.service.LoginService> loginInteractorFactoryProvider;
  Provider<de.torvatec.connected.lib.first_time_use.visibility.TutorialVisibility> firstTimeUseControllerProviderProvider;
  Provider<de.torvatec.connected.lib.login.presenter.LoginViewModel> loginPresenterFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.login.views.LoginActivity> loginActivityMembersInjector;

  LoginInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  // Order matters: each create call stores the provider references it is handed at that moment. So
  // vehicleLocationServiceFactoryProvider must be assigned before the login service, and both the
  // login service and the tutorial visibility before the view model.
  private void initialize() {
    this.vehicleLocationServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.VehicleLocationServiceFactory.create(root.vehicleSessionFactoryProvider, root.vehicleStatusProviderFactoryProvider, root.vehicleTelemetryFactoryProvider, root.carServiceFactoryProvider, root.remoteStatusFactoryProvider, root.configurationFactoryProvider));
    this.loginInteractorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LoginInteractorFactory.create(root.compositeApiFactoryProvider, vehicleLocationServiceFactoryProvider, root.motoristRepositoryFactoryProvider, root.poiSubjectFactoryProvider));
    this.firstTimeUseControllerProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FirstTimeUseControllerProvider.create(root.firstTimeUseProviderProvider, root.serviceBindingFactoryProvider));
    this.loginPresenterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LoginPresenterFactory.create(loginInteractorFactoryProvider, firstTimeUseControllerProviderProvider, root.gatewayApiClientProviderProvider, root.configurationFactoryProvider, root.resourcesFactoryProvider, root.reactiveSchedulerProviderProvider, root.ldClientFactoryProvider, root.carServiceFactoryProvider, root.analyticsTrackerProviderProvider, root.deviceIdentityFactoryProvider, root.marketingSwitchServiceFactoryProvider));
    // The members injector is not memoized; it only keeps the providers and asks them again on
    // every injectMembers call. The locally scoped ones return their cached instance, and the root
    // ones behave however root defines them.
    this.loginActivityMembersInjector = de.torvatec.connected.lib.login.views.LoginActivityInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, loginPresenterFactoryProvider, root.reactiveSchedulerProviderProvider, root.carServiceFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.login.views.LoginActivity instance) {
    loginActivityMembersInjector.injectMembers(instance);
  }
}
