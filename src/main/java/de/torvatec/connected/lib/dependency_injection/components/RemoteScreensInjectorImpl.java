/*
 * Wires the remote history screen and the remote services screens: one history activity, charging
 * timers, remote engine start, the services fragment, the departure timer and the engine start
 * disclaimer. initialize builds memoized local bindings in dependency order, then one members
 * injector per screen except the history activity. The history activity's presenter is assigned
 * directly in its inject method. Every inject call reads the same DoubleCheck wrappers, so screens
 * injected through one RemoteScreensInjectorImpl share the local objects they have in common.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The RemoteScreensInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class RemoteScreensInjectorImpl implements de.torvatec.connected.lib.injection.RemoteScreensInjector {
  final AppComponent root;
  // First link of the history chain, which runs from this repository through RemoteHistoryService
  // and the repository2 RemoteHistoryRepository to the presenter.
  Provider<de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepository> remoteHistoryProviderProvider;
  // A memoized Integer derived from root's resources provider, used only by the
  // RemoteHistoryService binding.
  Provider<java.lang.Integer> resourcesColorFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_history.service.RemoteHistoryService> remoteHistoryItemFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_history.repository2.RemoteHistoryRepository> remoteHistoryFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_history.presenter.RemoteHistoryPresenter> remoteHistoryFactory2Provider;
  Provider<de.torvatec.connected.lib.cararea.remote.ServiceScheduleCalculator> carAreaFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory> chargingTimerFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_services.charging_timers.presenter.ChargingTimersViewModel> chargingTimersFactoryProvider;
  // Feeds both RemoteEngineStartPresenter and ClimateTimerPresenter; because it is memoized, both
  // receive the same DisclaimerView instance.
  Provider<de.torvatec.connected.lib.remote_services.services.DisclaimerView> serviceFactory2Provider;
  Provider<de.torvatec.connected.lib.remote_services.control.RemoteEngineStartPresenter> remoteServiceDataFactoryProvider;
  Provider<de.torvatec.connected.lib.cararea.remote.RemoteCommandSender> carAreaConfigFactoryProvider;
  Provider<de.torvatec.connected.lib.remote360.logic.CompatibilityCheck> remote360LogicFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_services.services.RemoteStatusSource> servicesBundleFactoryProvider;
  Provider<de.torvatec.connected.lib.remote_services.control.RemoteServicesView> remoteServicesFactory2Provider;
  Provider<de.torvatec.connected.lib.remote_services.control.ClimateTimerPresenter> remoteServiceFactory2Provider;
  Provider<de.torvatec.connected.lib.remote_services.control.DepartureConfirmation> remoteServiceSettingsFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimersActivity> chargingTimersActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.remote_services.view.RemoteEngineStartActivity> remoteEngineStartActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.remote_services.view.RemoteServicesFragment> remoteServicesFragmentMembersInjector;
  // The wildcard lets this hold a members injector typed for DepartureTimerFragment or a supertype
  // of it.
  private MembersInjector<? super de.torvatec.connected.lib.remote_services.view.DepartureTimerFragment> departureTimerFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.remote_services.view.RemoteEngineStartDisclaimerFragment> remoteEngineStartDisclaimerFragmentMembersInjector;

  RemoteScreensInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  // Each create call receives the current value of the fields passed to it, so every local
  // provider is assigned before its first use as an argument. Creation itself waits until the
  // first get() because of DoubleCheck.
  private void initialize() {
    this.remoteHistoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteHistoryProvider.create(root.subscriptionManagerProviderProvider));
    this.resourcesColorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ResourcesColorFactory.create(root.resourcesFactoryProvider));
    this.remoteHistoryItemFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteHistoryItemFactory.create(root.vehicleDataFactoryProvider, resourcesColorFactoryProvider));
    this.remoteHistoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteHistoryFactory.create(remoteHistoryProviderProvider, remoteHistoryItemFactoryProvider));
    // Last link of the history chain. It needs remoteHistoryFactoryProvider, which in turn needs
    // the repository and service bindings assigned before it.
    this.remoteHistoryFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteHistoryFactory2.create(remoteHistoryFactoryProvider, root.vehicleSessionFactoryProvider, root.contextDataFactoryProvider, root.settingsGatewayProviderProvider, root.resourcesFactoryProvider));
    // A binding without dependencies; its only consumer here is the ChargingTimersViewModel
    // binding.
    this.carAreaFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CarAreaFactory.create());
    this.chargingTimerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ChargingTimerFactory.create());
    // Combines eight root providers with the two no-argument local bindings assigned just before
    // it.
    this.chargingTimersFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ChargingTimersFactory.create(root.vehicleManagerFactoryProvider, root.vehicleSessionFactoryProvider, root.serviceRegistryFactoryProvider, root.configurationFactoryProvider, root.rxSubscriptionProviderProvider, root.reactiveSchedulerProviderProvider, carAreaFactoryProvider, chargingTimerFactoryProvider, root.carServiceFactoryProvider, root.vehicleTelemetryFactoryProvider));
    this.serviceFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ServiceFactory2.create());
    this.remoteServiceDataFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteServiceDataFactory.create(serviceFactory2Provider, root.carServiceFactoryProvider));
    // Takes only root providers; it must still precede the RemoteServicesView binding, which reads
    // this field.
    this.carAreaConfigFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CarAreaConfigFactory.create(root.serviceRegistryFactoryProvider, root.vehicleSessionFactoryProvider, root.commonSettingsFactoryProvider));
    // Another binding without dependencies, assigned before the RemoteServicesView binding that
    // takes it.
    this.remote360LogicFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.Remote360LogicFactory.create());
    this.servicesBundleFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ServicesBundleFactory.create(root.vehicleSessionFactoryProvider, root.serviceRegistryFactoryProvider, root.remoteCommunicationFactoryProvider, root.ldClientFactoryProvider));
    // The widest binding here: nineteen arguments, three of them local
    // (carAreaConfigFactoryProvider, remote360LogicFactoryProvider and
    // servicesBundleFactoryProvider), so all three must already be assigned.
    this.remoteServicesFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteServicesFactory2.create(root.serviceRegistryFactoryProvider, root.vehicleSessionFactoryProvider, root.configurationFactoryProvider, carAreaConfigFactoryProvider, root.remoteCommunicationFactoryProvider, root.contextServiceFactory2Provider, root.vehicleTelemetryFactoryProvider, root.reactiveSchedulerProviderProvider, root.carServiceFactoryProvider, root.timeoutOffsetFactoryProvider, remote360LogicFactoryProvider, root.contextDataFactoryProvider, root.addressFormatterFactoryProvider, root.geoCoderServiceFactoryProvider, root.settingsGatewayProviderProvider, servicesBundleFactoryProvider, root.prepareMyVehicleViewModelFactoryProvider, root.connectedCommandFeatureProviderProvider, root.resourcesFactoryProvider));
    // Shares serviceFactory2Provider with the RemoteEngineStartPresenter binding.
    this.remoteServiceFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteServiceFactory2.create(root.settingsGatewayProviderProvider, serviceFactory2Provider, root.carServiceFactoryProvider, root.timeoutOffsetFactoryProvider));
    this.remoteServiceSettingsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.RemoteServiceSettingsFactory.create(root.contextServiceFactory2Provider, root.carServiceFactoryProvider));
    // Built only after every provider binding, so each one it or a later members injector reads is
    // already set.
    this.chargingTimersActivityMembersInjector = de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimersActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, chargingTimersFactoryProvider, root.reactiveSchedulerProviderProvider, root.settingsGatewayProviderProvider);
    this.remoteEngineStartActivityMembersInjector = de.torvatec.connected.lib.remote_services.view.RemoteEngineStartActivityInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, remoteServiceDataFactoryProvider, root.reactiveSchedulerProviderProvider);
    this.remoteServicesFragmentMembersInjector = de.torvatec.connected.lib.remote_services.view.RemoteServicesFragmentInjector.create(remoteServicesFactory2Provider, root.reactiveSchedulerProviderProvider, root.profileSettingsFactoryProvider);
    // Typed as a RemoteServiceViewInjector; inject passes a DepartureTimerFragment to it through
    // the wildcard field.
    this.departureTimerFragmentMembersInjector = de.torvatec.connected.lib.remote_services.view.RemoteServiceViewInjector.create(remoteServiceFactory2Provider, root.reactiveSchedulerProviderProvider);
    this.remoteEngineStartDisclaimerFragmentMembersInjector = de.torvatec.connected.lib.remote_services.view.RemoteEngineStartDisclaimerFragmentInjector.create(remoteServiceSettingsFactoryProvider, root.reactiveSchedulerProviderProvider);
  }

  // Uses no members injector and assigns the presenter field directly, so that field must be
  // accessible from this package. Every RemoteHistoryActivity injected through this object
  // receives the same memoized RemoteHistoryPresenter.
  @Override
  public void inject(de.torvatec.connected.lib.remote_history.view.RemoteHistoryActivity instance) {
    instance.presenter = remoteHistoryFactory2Provider.get();
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimersActivity instance) {
    chargingTimersActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote_services.view.RemoteEngineStartActivity instance) {
    remoteEngineStartActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote_services.view.RemoteServicesFragment instance) {
    remoteServicesFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote_services.view.DepartureTimerFragment instance) {
    departureTimerFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.remote_services.view.RemoteEngineStartDisclaimerFragment instance) {
    remoteEngineStartDisclaimerFragmentMembersInjector.injectMembers(instance);
  }
}
