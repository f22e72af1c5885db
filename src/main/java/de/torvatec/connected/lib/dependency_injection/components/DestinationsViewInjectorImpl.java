/*
 * Injects BaseDestinationsFragment with a DestinationsSource built from DestinationDetailsModule
 * and a wide set of root journey and vehicle providers. The source is cached per instance of this
 * class, so every fragment injected through one instance shares the same source. Fragments
 * injected through another instance get their own.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The DestinationsViewInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class DestinationsViewInjectorImpl implements de.torvatec.connected.lib.injection.DestinationsViewInjector {
  final AppComponent root;
  // Module passed by the creator and read only by the JourneyDestinationsFactory in initialize().
  final de.torvatec.connected.lib.injection2.DestinationDetailsModule module;
  Provider<de.torvatec.connected.lib.destinations.filter.DestinationsSource> journeyDestinationsFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.destinations.views.lists.BaseDestinationsFragment> baseDestinationsFragmentMembersInjector;

  DestinationsViewInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.DestinationDetailsModule module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    // The source needs ten root providers besides the module. Any change to its dependencies is
    // made in this one call.
    this.journeyDestinationsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.JourneyDestinationsFactory.create(module, root.provideJourneyControllerFactoryProvider, root.journeyServiceFactoryProvider, root.provideJourneyMapperFactoryProvider, root.settingsGatewayProviderProvider, root.carServiceFactoryProvider, root.reachabilityStoreFactoryProvider, root.reachabilityControllerFactoryProvider, root.vehicleSessionFactoryProvider, root.ldClientFactoryProvider));
    // The fragment receives the cached source first, then root's scheduler and profile settings
    // providers.
    this.baseDestinationsFragmentMembersInjector = de.torvatec.connected.lib.destinations.views.lists.BaseDestinationsFragmentMembersInjector.create(journeyDestinationsFactoryProvider, root.reactiveSchedulerProviderProvider, root.profileSettingsFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.destinations.views.lists.BaseDestinationsFragment instance) {
    baseDestinationsFragmentMembersInjector.injectMembers(instance);
  }
}
