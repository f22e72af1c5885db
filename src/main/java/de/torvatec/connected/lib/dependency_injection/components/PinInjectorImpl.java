/*
 * Wires the PIN feature for two targets, the background PinSyncWorker and the AppLockActivity, and
 * shares one maximum-attempts value between the local PIN service and the PIN presenter. The
 * constructor runs initialize() once, and each inject overload only delegates to its own members
 * injector. Because the providers are memoized, a worker and an activity injected through the same
 * instance see the same attempt limit, work manager and presenter.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The PinInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class PinInjectorImpl implements de.torvatec.connected.lib.injection.PinInjector {
  final AppComponent root;
  Provider<java.lang.Integer> maxPinAttemptsFactoryProvider;
  Provider<de.torvatec.connected.lib.pin.service.PinService> pinServiceFactory2Provider;
  Provider<androidx.work.WorkManager> workManagerFactoryProvider;
  Provider<de.torvatec.connected.lib.pin.entry.PinPresenter> pinManagerFactory2Provider;
  private MembersInjector<de.torvatec.connected.lib.pin.background.PinSyncWorker> pinSyncWorkerMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.pin.managers.AppLockActivity> appLockActivityMembersInjector;

  PinInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Built from root's resources once and then cached. Both the service on the next line and the
    // presenter reuse this provider, so it has to be assigned first.
    this.maxPinAttemptsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.MaxPinAttemptsFactory.create(root.resourcesFactoryProvider));
    this.pinServiceFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PinServiceFactory2.create(root.motoristApiFactoryProvider, root.deviceIdentityFactoryProvider, root.featureFlagFactoryProvider, maxPinAttemptsFactoryProvider));
    this.workManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.WorkManagerFactory.create(root.contextFactoryProvider));
    // The presenter takes root's pinServiceFactoryProvider, not pinServiceFactory2Provider from
    // two lines up, which only the sync worker receives. It also needs the work manager provider
    // assigned just before.
    this.pinManagerFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PinManagerFactory2.create(root.pinServiceFactoryProvider, root.subjectFactory2Provider, root.carServiceFactoryProvider, root.resourceIntegerFactoryProvider, maxPinAttemptsFactoryProvider, root.reactiveSchedulerProviderProvider, workManagerFactoryProvider));
    this.pinSyncWorkerMembersInjector = de.torvatec.connected.lib.pin.background.PinSyncWorkerMembersInjector.create(pinServiceFactory2Provider);
    this.appLockActivityMembersInjector = de.torvatec.connected.lib.pin.managers.AppLockActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, root.resourceIntegerFactoryProvider, root.pinServiceFactoryProvider, pinManagerFactory2Provider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.pin.background.PinSyncWorker instance) {
    pinSyncWorkerMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.pin.managers.AppLockActivity instance) {
    appLockActivityMembersInjector.injectMembers(instance);
  }
}
