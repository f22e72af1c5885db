/*
 * Wires six find-mate screens: tag list, tag details, tag registration, tag settings (activity and
 * fragment) and reconnection. initialize first builds seven memoized providers, some depending on
 * earlier ones, then one members injector per screen, and each inject overload forwards to the
 * matching injector. Every provider built here is held per injector instance, so screens injected
 * through the same FindMateInjectorImpl share those objects, while services taken from root are
 * shared across the whole app component. The settings activity receives only root-level providers
 * and none of the ones built here.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The FindMateInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class FindMateInjectorImpl implements de.torvatec.connected.lib.injection.FindMateInjector {
  final AppComponent root;
  // Built first because findMateFactoryProvider, findMateLocationFactoryProvider and
  // findMateStateFactoryProvider all take it, so those three see one shared TagViewModelFactory.
  Provider<de.torvatec.connected.lib.find_mate.presentation.TagViewModelFactory> defaultFindMateFactoryProvider;
  // Derived from the root resources provider; only findMateFactoryProvider consumes it.
  Provider<java.lang.Integer> primaryResourceIntFactoryProvider;
  Provider<de.torvatec.connected.lib.find_mate.presentation.TagListRepository> findMateFactoryProvider;
  Provider<de.torvatec.connected.lib.find_mate.presentation.FindMateMapView> findMateLocationFactoryProvider;
  Provider<de.torvatec.connected.lib.find_mate.presentation.TagNotifier> findMateSettingsFactory2Provider;
  Provider<de.torvatec.connected.lib.find_mate.tags.TagImageFiles> findMateStorageFactoryProvider;
  Provider<de.torvatec.connected.lib.find_mate.presentation.TagSettingsView> findMateStateFactoryProvider;
  Provider<de.torvatec.connected.lib.find_mate.presentation.TagOverviewView> presenterCreatorFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.find_mate.view.FindMateTagListFragment> findMateTagListFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.find_mate.view.FindMateTagDetailsActivity> findMateTagDetailsActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.find_mate.view.FindMateTagRegisterFragment> findMateTagRegisterFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsActivity> findMateTagSettingsActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsFragment> findMateTagSettingsFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.find_mate.view.FindMateReconnectionActivity> findMateReconnectionActivityMembersInjector;

  FindMateInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Instantiated with a no-argument constructor rather than through a create method, and
    // DoubleCheck still makes it a single instance for this injector.
    this.defaultFindMateFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.DefaultFindMateFactory());
    this.primaryResourceIntFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PrimaryResourceIntFactory.create(root.resourcesFactoryProvider));
    // The values of defaultFindMateFactoryProvider and primaryResourceIntFactoryProvider are read
    // at this call, so both must already be assigned. Reordering these assignments would pass null
    // into the factory.
    this.findMateFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FindMateFactory.create(root.findMatePresenterCreator, root.reactiveSchedulerProviderProvider, root.configurationFactoryProvider, root.findMateManagerFactoryProvider, defaultFindMateFactoryProvider, root.findMateRepositoryFactoryProvider, root.contextStorageFactoryProvider, primaryResourceIntFactoryProvider, root.locationServiceProviderProvider, root.commonHelperFactoryProvider, root.serviceBindingFactoryProvider, root.carServiceFactoryProvider));
    // Also takes the root's session handler and location service providers; the resulting
    // FindMateMapView goes only to the details activity.
    this.findMateLocationFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FindMateLocationFactory.create(root.findMatePresenterCreator, root.reactiveSchedulerProviderProvider, root.configurationFactoryProvider, root.findMateRepositoryFactoryProvider, root.findMateManagerFactoryProvider, defaultFindMateFactoryProvider, root.provideSessionHandlerFactoryProvider, root.locationServiceProviderProvider, root.carServiceFactoryProvider));
    this.findMateSettingsFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FindMateSettingsFactory2.create(root.findMatePresenterCreator, root.reactiveSchedulerProviderProvider, root.configurationFactoryProvider, root.findMateManagerFactoryProvider, root.contextStorageFactoryProvider, root.secondaryDimensionIntFactoryProvider));
    // Must be assigned before findMateStateFactoryProvider on the next line, which takes it as a
    // dependency.
    this.findMateStorageFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FindMateStorageFactory.create(root.contextFactoryProvider, root.fileDirectoryProviderProvider));
    this.findMateStateFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FindMateStateFactory.create(root.findMatePresenterCreator, root.reactiveSchedulerProviderProvider, root.configurationFactoryProvider, root.findMateManagerFactoryProvider, root.findMateRepositoryFactoryProvider, defaultFindMateFactoryProvider, findMateStorageFactoryProvider, root.carServiceFactoryProvider, root.commonHelperFactoryProvider));
    // Feeds only the reconnection activity, as its TagOverviewView.
    this.presenterCreatorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.PresenterCreatorFactory.create(root.findMatePresenterCreator, root.reactiveSchedulerProviderProvider, root.configurationFactoryProvider, root.findMateManagerFactoryProvider, root.findMateMapperFactoryProvider, root.contextStorageFactoryProvider));
    // The tag list fragment receives the TagListRepository from findMateFactoryProvider. The
    // details activity, register fragment, settings fragment and reconnection activity each get a
    // different provider built above, matched one to one.
    this.findMateTagListFragmentMembersInjector = de.torvatec.connected.lib.find_mate.view.FindMateTagListFragment_MembersInjector.create(findMateFactoryProvider, root.reactiveSchedulerProviderProvider, root.profileSettingsFactoryProvider);
    // Starts with the same five root providers as the settings and reconnection activities,
    // followed by its own FindMateMapView and four more root services.
    this.findMateTagDetailsActivityMembersInjector = de.torvatec.connected.lib.find_mate.view.FindMateTagDetailsActivity_MembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, findMateLocationFactoryProvider, root.reactiveSchedulerProviderProvider, root.commonHelperFactoryProvider, root.routeServiceProviderProvider, root.settingsGatewayProviderProvider);
    this.findMateTagRegisterFragmentMembersInjector = de.torvatec.connected.lib.find_mate.view.FindMateTagRegisterFragment_MembersInjector.create(findMateSettingsFactory2Provider, root.reactiveSchedulerProviderProvider);
    // Only root providers are passed, so this activity shares nothing with the other screens
    // beyond app-wide services.
    this.findMateTagSettingsActivityMembersInjector = de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsActivity_MembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider);
    this.findMateTagSettingsFragmentMembersInjector = de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsFragment_MembersInjector.create(findMateStateFactoryProvider, root.reactiveSchedulerProviderProvider, root.profileSettingsFactoryProvider);
    this.findMateReconnectionActivityMembersInjector = de.torvatec.connected.lib.find_mate.view.FindMateReconnectionActivity_MembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, presenterCreatorFactoryProvider, root.reactiveSchedulerProviderProvider);
  }

  // Each overload only forwards to its injector; the argument's static type picks the overload, so
  // the caller's declared type decides which injector runs.
  @Override
  public void inject(de.torvatec.connected.lib.find_mate.view.FindMateTagListFragment instance) {
    findMateTagListFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.find_mate.view.FindMateTagDetailsActivity instance) {
    findMateTagDetailsActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.find_mate.view.FindMateTagRegisterFragment instance) {
    findMateTagRegisterFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsActivity instance) {
    findMateTagSettingsActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsFragment instance) {
    findMateTagSettingsFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.find_mate.view.FindMateReconnectionActivity instance) {
    findMateReconnectionActivityMembersInjector.injectMembers(instance);
  }
}
