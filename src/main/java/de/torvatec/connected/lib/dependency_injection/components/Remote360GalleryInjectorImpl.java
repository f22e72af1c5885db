/*
 * Supplies a Remote360GalleryActivity with its dependencies. initialize memoizes a single
 * ExecutionListViewModel binding built from root's remoteEventModule and seven root providers,
 * then makes the activity's members injector from it and other root providers. The constructor
 * runs initialize, so inject only forwards the activity.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The Remote360GalleryInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class Remote360GalleryInjectorImpl implements de.torvatec.connected.lib.injection.Remote360GalleryInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.remote360.viewmodel.ExecutionListViewModel> remoteEventServiceFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.remote360.view.Remote360GalleryActivity> remote360GalleryActivityMembersInjector;

  Remote360GalleryInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // The only binding scoped here. Because it is wrapped in DoubleCheck, every activity injected
    // through this object draws the same ExecutionListViewModel.
    this.remoteEventServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteEventServiceFactory.create(root.remoteEventModule, root.reactiveSchedulerProviderProvider, root.vehicleSessionFactoryProvider, root.remote360ConfigFactoryProvider, root.remoteServiceManagerFactoryProvider, root.settingsRepositoryProviderProvider, root.remoteDispatchFactoryProvider, root.loggerFactory2Provider));
    // Must follow the view model binding, whose field value it receives. Unlike the details
    // screen, it also takes root.settingsGatewayProviderProvider.
    this.remote360GalleryActivityMembersInjector = de.torvatec.connected.lib.remote360.view.Remote360GalleryActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, root.reactiveSchedulerProviderProvider, remoteEventServiceFactoryProvider, root.settingsGatewayProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote360.view.Remote360GalleryActivity instance) {
    remote360GalleryActivityMembersInjector.injectMembers(instance);
  }
}
