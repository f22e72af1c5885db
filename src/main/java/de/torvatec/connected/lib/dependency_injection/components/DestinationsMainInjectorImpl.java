/*
 * Injects DestinationsFragment with a PlacesSearchPresenter that is created once per instance of
 * this class and reused for every fragment it injects. initialize() must cache the presenter
 * provider before it builds the fragment injector that captures it.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The DestinationsMainInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class DestinationsMainInjectorImpl implements de.torvatec.connected.lib.injection.DestinationsMainInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.destinations.viewmodel.PlacesSearchPresenter> destinationsServiceFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.destinations.views.DestinationsFragment> destinationsFragmentMembersInjector;

  DestinationsMainInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // The presenter is built from root's journey manager, session handler, journey service, car
    // service and resources providers. Its field has to be set before the next line reads it.
    this.destinationsServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DestinationsServiceFactory.create(root.journeyManagerFactoryProvider, root.provideSessionHandlerFactoryProvider, root.journeyServiceFactoryProvider, root.carServiceFactoryProvider, root.resourcesFactoryProvider));
    // Besides the cached presenter, the fragment gets three root providers as they are:
    // destinations manager, ldClient and scheduler.
    this.destinationsFragmentMembersInjector = de.torvatec.connected.lib.destinations.views.DestinationsFragmentMembersInjector.create(destinationsServiceFactoryProvider, root.destinationsManagerFactoryProvider, root.ldClientFactoryProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.destinations.views.DestinationsFragment instance) {
    destinationsFragmentMembersInjector.injectMembers(instance);
  }
}
