/*
 * Wires the live-trip sharing and active-trip screens, using a TripModule supplied at
 * construction. initialize builds six scoped providers, some from that module and some from the
 * root's carCloudModule. It then builds three members injectors, for an activity, a view and a
 * notification service. Several providers feed others. Most notably, one FirstMileSource is shared
 * by the active-trip route source and the last-mile notifications. The inject methods only
 * delegate, and all wiring is fixed once the constructor returns.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The ShareTripInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ShareTripInjectorImpl implements de.torvatec.connected.lib.injection.ShareTripInjector {
  final AppComponent root;
  // Passed only to the ShareLiveTrip, ActiveTrip and ActiveTripCommute factories. The car-cloud
  // and notification factories read root.carCloudModule instead.
  final de.torvatec.connected.lib.injection2.TripModule module;
  Provider<de.torvatec.connected.lib.share_live_trip.ShareLiveTripViewModel> shareLiveTripFactoryProvider;
  Provider<de.torvatec.connected.lib.car_cloud.firstmile.FirstMileSource> carCloudFactoryProvider;
  Provider<de.torvatec.connected.lib.active_trip.presenter.TripRouteSource> activeTripFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.local.lastmile.LastMileNotifications> localNotificationsFactoryProvider;
  Provider<de.torvatec.connected.lib.active_trip.presenter.EtaPresenter> activeTripCommuteFactoryProvider;
  Provider<de.torvatec.connected.lib.notifications.local.activetrip.ActiveTripNotificationFactory> localAlertFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.share_live_trip.views.ShareTripActivity> shareTripActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.active_trip.views.ActiveTripView> activeTripViewMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.active_trip.services.android.ActiveTripNotificationService> activeTripNotificationServiceMembersInjector;

  ShareTripInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.TripModule module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  // carCloudFactoryProvider must be assigned before the two lines that consume it, and all six
  // providers before the members injectors at the end, because create captures field values at
  // call time.
  private void initialize() {
    this.shareLiveTripFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ShareLiveTripFactory.create(module, root.settingsGatewayProviderProvider, root.shareLiveTripManagerFactoryProvider, root.tripsServiceFactory2Provider, root.provideJourneyControllerFactoryProvider, root.motoristServiceProviderProvider, root.carServiceFactoryProvider));
    // Built from the root's module and providers but scoped here, so each ShareTripInjectorImpl
    // has its own FirstMileSource.
    this.carCloudFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CarCloudFactory.create(root.carCloudModule, root.carCloudHelperFactoryProvider, root.provideJourneyControllerFactoryProvider, root.motoristServiceProviderProvider, root.provideSessionHandlerFactoryProvider, root.benderFactoryProvider, root.navigationHelperFactoryProvider, root.settingsCoordinatorProviderProvider));
    // Receives the local carCloudFactoryProvider, which ties this TripRouteSource to the same
    // FirstMileSource that the notifications use.
    this.activeTripFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ActiveTripFactory.create(module, root.journeyServiceFactoryProvider, root.motoristServiceProviderProvider, root.motoristLocalServiceProviderProvider, root.carServiceFactoryProvider, root.carCloudDataFactoryProvider, carCloudFactoryProvider, root.tripsServiceFactory2Provider, root.vehicleSessionFactoryProvider, root.vehicleTelemetryFactoryProvider, root.settingsGatewayProviderProvider));
    // LastMileNotifications also takes the local carCloudFactoryProvider, so it shares the
    // FirstMileSource with the active-trip source.
    this.localNotificationsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LocalNotificationsFactory.create(root.carCloudModule, root.contextFactoryProvider, root.jsAppCommunicatorServiceFactoryProvider, root.routeServiceProviderProvider, root.reactiveSchedulerProviderProvider, carCloudFactoryProvider, root.localSenderFactoryProvider, root.serviceBindingFactoryProvider, root.localNotificationProviderProvider, root.settingsGatewayProviderProvider));
    // The EtaPresenter is built only from the module and root providers. Its sole consumer is the
    // notification service injector below.
    this.activeTripCommuteFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ActiveTripCommuteFactory.create(module, root.motoristServiceProviderProvider, root.motoristLocalServiceProviderProvider, root.tripsServiceFactory2Provider, root.resourcesFactoryProvider));
    this.localAlertFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LocalAlertFactory.create(root.contextFactoryProvider, root.routeServiceProviderProvider, root.serviceBindingFactoryProvider, root.localNotificationStringsProviderProvider));
    // Gets the scoped ShareLiveTripViewModel plus the five base root providers shared with the
    // other activity injectors, and the scheduler and route providers.
    this.shareTripActivityMembersInjector = de.torvatec.connected.lib.share_live_trip.views.ShareTripActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, shareLiveTripFactoryProvider, root.reactiveSchedulerProviderProvider, root.routeServiceProviderProvider);
    this.activeTripViewMembersInjector = de.torvatec.connected.lib.active_trip.views.ActiveTripViewMembersInjector.create(activeTripFactoryProvider, root.routeServiceProviderProvider);
    // The service's injector gets three local scoped providers and the root's scheduler provider,
    // so services injected through this instance share those three objects.
    this.activeTripNotificationServiceMembersInjector = de.torvatec.connected.lib.active_trip.services.android.ActiveTripNotificationServiceMembersInjector.create(root.reactiveSchedulerProviderProvider, localNotificationsFactoryProvider, activeTripCommuteFactoryProvider, localAlertFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.share_live_trip.views.ShareTripActivity instance) {
    shareTripActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.active_trip.views.ActiveTripView instance) {
    // The view's injector carries the scoped TripRouteSource, so every ActiveTripView injected
    // here sees the same instance.
    activeTripViewMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.active_trip.services.android.ActiveTripNotificationService instance) {
    activeTripNotificationServiceMembersInjector.injectMembers(instance);
  }
}
