/*
 * Builds the objects StartupActivity needs from the app component's providers, and injects
 * activities on request. The constructor wires everything once. A StartupConfig provider is built
 * first and passed into the StartupRouter provider. That provider, together with root's shared
 * ones, goes into the activity's members injector. Both providers build their value once per
 * instance of this class, so every activity injected through the same object shares one
 * StartupConfig and one StartupRouter.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The StartupInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class StartupInjectorImpl implements de.torvatec.connected.lib.injection.StartupInjector {
  // Source of every app-wide provider used below; initialize reads its provider fields once, so
  // they must already be assigned when this constructor runs.
  final AppComponent root;
  Provider<de.torvatec.connected.lib.startup.flow.StartupConfig> startupConfigFactoryProvider;
  Provider<de.torvatec.connected.lib.startup.route.StartupRouter> startupFlowFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.startup.views.StartupActivity> startupActivityMembersInjector;

  StartupInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    this.startupConfigFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.StartupConfigFactory.create(root.deviceIdentityFactoryProvider, root.startupFactoryProvider, root.pinProviderProvider, root.firstTimeUseProviderProvider, root.resourcesFactoryProvider, root.motoristRepositoryFactoryProvider));
    // Must come after the StartupConfig assignment, because the field's current value is what gets
    // passed in; swapping the two lines would hand the router factory null.
    this.startupFlowFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.StartupFlowFactory.create(startupConfigFactoryProvider, root.gatewayApiClientProviderProvider, root.serviceBindingFactoryProvider, root.carServiceFactoryProvider, root.provideJourneyControllerFactoryProvider, root.whatsNewProviderProvider));
    this.startupActivityMembersInjector = de.torvatec.connected.lib.startup.views.StartupActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, startupFlowFactoryProvider, root.reactiveSchedulerProviderProvider, root.resourceConfigProviderProvider, root.routeServiceProviderProvider, root.carServiceFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.startup.views.StartupActivity instance) {
    // Fills the activity's injected members; the StartupRouter it receives is the one this object
    // built on the first request, not a fresh one per activity.
    startupActivityMembersInjector.injectMembers(instance);
  }
}
