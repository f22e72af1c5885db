/*
 * Wires the smart access screens from a SmartAccessModule supplied at construction. initialize
 * builds five scoped presenter or controller providers, each from that module plus root providers.
 * It then builds six members injectors, one per screen, that combine these with the root's shared
 * providers. Every inject overload only delegates to its injector, so a screen's members are
 * decided entirely by the create call that built that injector. Within one instance, each scoped
 * binding yields one object that repeated injections reuse.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The SmartAccessInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class SmartAccessInjectorImpl implements de.torvatec.connected.lib.injection.SmartAccessInjector {
  final AppComponent root;
  // Read by all five local factories, so it must be set before initialize, which the constructor
  // does.
  final de.torvatec.connected.lib.injection2.SmartAccessModule module;
  // Each provider field holds the type in its generic argument, whatever its name. For example,
  // this one holds a ScreensPresenter.
  Provider<de.torvatec.connected.lib.smartaccess.activation.ScreensPresenter> smartAccessStateProviderProvider;
  Provider<de.torvatec.connected.lib.smartaccess.activation.SmartAccessView> smartAccessSettingsProviderProvider;
  Provider<de.torvatec.connected.lib.smartaccess.activation.SmartAccessController> smartAccessDetailsProviderProvider;
  Provider<de.torvatec.connected.lib.smartaccess.activation.SmartAccessPresenter> smartAccessPreconditionProviderProvider;
  Provider<de.torvatec.connected.lib.smartaccess.activation.BaseScreenPresenter> smartAccessStatusProviderProvider;
  private MembersInjector<de.torvatec.connected.lib.smartaccess.views.EmergencyPeriodInformationActivity> emergencyPeriodInformationActivityMembersInjector;
  // Typed with ? super, so the field can hold an injector declared for the target class or one of
  // its supertypes. injectMembers then sets only the members that injector knows about.
  private MembersInjector<? super de.torvatec.connected.lib.smartaccess.views.SmartAccessSendTanActivity> smartAccessSendTanActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.smartaccess.views.SmartAccessShareAKeyActivity> smartAccessShareAKeyActivityMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.smartaccess.views.SmartAccessDetailsFragment> smartAccessDetailsFragmentMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.smartaccess.views.SmartAccessSendTanFragment> smartAccessSendTanFragmentMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.smartaccess.views.SmartAccessActivationFragment> smartAccessActivationFragmentMembersInjector;

  SmartAccessInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.SmartAccessModule module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  // Each of the five scoped providers is assigned before the injector that takes it. Swapping such
  // a pair would pass a null provider to create.
  private void initialize() {
    // Built from the module alone. It feeds only the emergency-period activity injector below.
    this.smartAccessStateProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessStateProvider.create(module));
    this.smartAccessSettingsProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessSettingsProvider.create(module, root.smartAccessSessionFactoryProvider, root.resourcesFactoryProvider, root.smartAccessFormatterFactoryProvider, root.carServiceFactoryProvider, root.featureToggleManagerFactoryProvider));
    // The largest of the scoped bindings. Its only consumer is the details fragment injector
    // further down.
    this.smartAccessDetailsProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessDetailsProvider.create(module, root.smartAccessSessionFactoryProvider, root.vehicleStatusProviderFactoryProvider, root.pushJournalFactoryProvider, root.smartAccessExpiryDateHelperFactoryProvider, root.featureToggleManagerFactoryProvider, root.vehicleSmartAccessFactoryProvider, root.smartAccessFormatterFactoryProvider, root.carServiceFactoryProvider, root.deviceIdentityFactoryProvider));
    this.smartAccessPreconditionProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessPreconditionProvider.create(module, root.vehicleSmartAccessFactoryProvider, root.smartAccessSessionFactoryProvider));
    this.smartAccessStatusProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessStatusProvider.create(module, root.smartAccessSessionFactoryProvider, root.featureToggleManagerFactoryProvider, root.smartAccessFormatterFactoryProvider, root.vehicleStatusProviderFactoryProvider, root.vehicleSmartAccessFactoryProvider, root.carServiceFactoryProvider));
    this.emergencyPeriodInformationActivityMembersInjector = de.torvatec.connected.lib.smartaccess.views.EmergencyPeriodInformationActivityInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, root.reactiveSchedulerProviderProvider, smartAccessStateProviderProvider);
    // Takes only the five base root providers, so the send-TAN activity receives no local
    // presenter.
    this.smartAccessSendTanActivityMembersInjector = de.torvatec.connected.lib.smartaccess.views.SendTanActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider);
    // The InviteEmailWatcher provider is a plain lambda, not wrapped in DoubleCheck, so each get
    // call constructs a new watcher. The cast to the raw Provider type lets it be passed whatever
    // generic type the parameter declares.
    this.smartAccessShareAKeyActivityMembersInjector = de.torvatec.connected.lib.smartaccess.views.SmartAccessShareAKeyActivityInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, smartAccessSettingsProviderProvider, root.smartAccessFormatterFactoryProvider, ((Provider) (Provider<de.torvatec.connected.lib.smartaccess.access.helpers.InviteEmailWatcher>) () -> new de.torvatec.connected.lib.smartaccess.access.helpers.InviteEmailWatcher()), root.routeServiceProviderProvider, root.carServiceFactoryProvider);
    // Combines the scoped SmartAccessController with root providers. It is the only consumer of
    // smartAccessDetailsProviderProvider.
    this.smartAccessDetailsFragmentMembersInjector = de.torvatec.connected.lib.smartaccess.views.NavigationDrawerMembersInjector.create(root.vehicleSmartAccessFactoryProvider, root.smartAccessSessionFactoryProvider, root.routeServiceProviderProvider, smartAccessDetailsProviderProvider, root.reactiveSchedulerProviderProvider, root.smartAccessFormatterFactoryProvider, root.profileSettingsFactoryProvider, root.featureToggleManagerFactoryProvider);
    // The only consumer of the scoped SmartAccessPresenter held in
    // smartAccessPreconditionProviderProvider.
    this.smartAccessSendTanFragmentMembersInjector = de.torvatec.connected.lib.smartaccess.views.SendTanFragmentMembersInjector.create(root.vehicleSmartAccessFactoryProvider, root.smartAccessSessionFactoryProvider, root.routeServiceProviderProvider, root.reactiveSchedulerProviderProvider, smartAccessPreconditionProviderProvider, root.commonHelperFactoryProvider);
    // The only consumer of the scoped BaseScreenPresenter held in
    // smartAccessStatusProviderProvider.
    this.smartAccessActivationFragmentMembersInjector = de.torvatec.connected.lib.smartaccess.views.SmartAccessMembersInjector.create(root.vehicleSmartAccessFactoryProvider, root.smartAccessSessionFactoryProvider, root.routeServiceProviderProvider, root.profileSettingsFactoryProvider, smartAccessStatusProviderProvider, root.reactiveSchedulerProviderProvider, root.smartAccessFormatterFactoryProvider, root.pushJournalFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.views.EmergencyPeriodInformationActivity instance) {
    emergencyPeriodInformationActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.views.SmartAccessSendTanActivity instance) {
    smartAccessSendTanActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.views.SmartAccessShareAKeyActivity instance) {
    // The injected activity gets the scoped SmartAccessView and a fresh InviteEmailWatcher from
    // the lambda provider above.
    smartAccessShareAKeyActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.views.SmartAccessDetailsFragment instance) {
    smartAccessDetailsFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.views.SmartAccessSendTanFragment instance) {
    smartAccessSendTanFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.views.SmartAccessActivationFragment instance) {
    smartAccessActivationFragmentMembersInjector.injectMembers(instance);
  }
}
