/*
 * Wires more smart access screens using the root's smartAccessModule rather than a module passed
 * in. initialize builds seven scoped providers and seven members injectors. One provider, a Long
 * timeout, is computed once and fed into another, and each injector combines local and root
 * providers. The inject overloads delegate to an injector, except for the settings fragment, whose
 * single viewModel member is assigned directly. Within one instance, every scoped binding produces
 * one object shared by all screens it injects.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The SmartAccessScreensInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class SmartAccessScreensInjectorImpl implements de.torvatec.connected.lib.injection.SmartAccessScreensInjector {
  // Supplies smartAccessModule and the shared providers. It is read only in initialize, since
  // every inject method uses local fields alone.
  final AppComponent root;
  Provider<de.torvatec.connected.lib.smartaccess.activation.SmartAccessFileStore> smartAccessPresenterFactoryProvider;
  // A DoubleCheck-wrapped Provider<Long>. The value is obtained once through
  // AutoDismissTimeoutFactory from the module and the resources provider, and later get calls
  // return that same Long.
  Provider<java.lang.Long> autoDismissTimeoutFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.activation.RetryPresenter> smartAccessRouterFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.activation.ExtendScreenPresenter> smartAccessCoordinatorFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.activation.SmartAccessItemPresenter> smartAccessAnalyticsFactoryProvider;
  Provider<de.torvatec.connected.lib.smartaccess.activation.SmartAccessToggle> smartAccessStorageFactory2Provider;
  Provider<de.torvatec.connected.lib.smartaccess.activation.SmartAccessScreenPresenter> smartAccessPushFactoryProvider;
  // The field is typed ? super because the assigned injector may be declared for a supertype of
  // the fragment. Only the members it knows are set.
  private MembersInjector<? super de.torvatec.connected.lib.smartaccess.views.SmartAccessOverviewFragment> smartAccessOverviewFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.smartaccess.views.SmartAccessDataLoadingErrorFragment> smartAccessDataLoadingErrorFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.smartaccess.views.DeviceNotCompatibleFragment> deviceNotCompatibleFragmentMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.smartaccess.views.ServicePackageExpiredActivity> servicePackageExpiredActivityMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.smartaccess.views.SmartAccessSettingsActivity> smartAccessSettingsActivityMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.smartaccess.views.SmartAccessSetupDigitalKeyFragment> smartAccessSetupDigitalKeyFragmentMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.smartaccess.views.SmartAccessSafeShareKeyInfoActivity> smartAccessSafeShareKeyInfoActivityMembersInjector;

  SmartAccessScreensInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  // autoDismissTimeoutFactoryProvider must be assigned before the router provider that takes it,
  // and every local provider before the injector that uses it, because create captures the current
  // field value.
  private void initialize() {
    // Holds a SmartAccessFileStore. Its only consumer is the overview fragment injector, so every
    // overview fragment injected here shares it.
    this.smartAccessPresenterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessPresenterFactory.create(root.smartAccessModule, root.smartAccessSessionFactoryProvider, root.vehicleStatusProviderFactoryProvider, root.featureToggleManagerFactoryProvider, root.smartAccessFormatterFactoryProvider, root.vehicleSmartAccessFactoryProvider, root.expiryDaysFactoryProvider, root.benderFactoryProvider));
    this.autoDismissTimeoutFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AutoDismissTimeoutFactory.create(root.smartAccessModule, root.resourcesFactoryProvider));
    // The RetryPresenter receives the scoped timeout provider, so the timeout is resolved at most
    // once however many presenters would ask for it. The presenter itself is also scoped.
    this.smartAccessRouterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessRouterFactory.create(root.smartAccessModule, root.smartAccessHelperFactoryProvider, root.smartAccessSessionFactoryProvider, autoDismissTimeoutFactoryProvider));
    this.smartAccessCoordinatorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessCoordinatorFactory.create(root.smartAccessModule, root.smartAccessSessionFactoryProvider, root.pushJournalFactoryProvider, root.vehicleSmartAccessFactoryProvider, root.smartAccessFormatterFactoryProvider));
    this.smartAccessAnalyticsFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessAnalyticsFactory.create(root.smartAccessModule, root.smartAccessFormatterFactoryProvider, root.deviceIdentityFactoryProvider, root.carServiceFactoryProvider));
    // Holds the SmartAccessToggle. It takes the root's smartAccessStorageFactoryProvider as an
    // input, and its only use is the settings fragment assignment below.
    this.smartAccessStorageFactory2Provider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessStorageFactory2.create(root.smartAccessModule, root.smartAccessSessionFactoryProvider, root.vehicleSmartAccessFactoryProvider, root.smartAccessStorageFactoryProvider, root.carServiceFactoryProvider));
    // The SmartAccessScreenPresenter here feeds only the setup-digital-key fragment injector.
    this.smartAccessPushFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SmartAccessPushFactory.create(root.smartAccessModule, root.smartAccessHelperFactoryProvider, root.vehicleSmartAccessFactoryProvider, root.pushJournalFactoryProvider, root.smartAccessSessionFactoryProvider));
    this.smartAccessOverviewFragmentMembersInjector = de.torvatec.connected.lib.smartaccess.views.SmartAccessFragmentMembersInjector.create(root.vehicleSmartAccessFactoryProvider, root.smartAccessSessionFactoryProvider, root.routeServiceProviderProvider, smartAccessPresenterFactoryProvider, root.reactiveSchedulerProviderProvider, root.settingsGatewayProviderProvider, root.smartAccessFormatterFactoryProvider);
    this.smartAccessDataLoadingErrorFragmentMembersInjector = de.torvatec.connected.lib.smartaccess.views.SmartAccessDataLoadingErrorFragmentMembersInjector.create(root.vehicleSmartAccessFactoryProvider, root.smartAccessSessionFactoryProvider, root.routeServiceProviderProvider, smartAccessRouterFactoryProvider);
    // Besides the scoped coordinator, this injector takes root.smartAccessStorageFactoryProvider
    // directly, not the local SmartAccessToggle provider.
    this.deviceNotCompatibleFragmentMembersInjector = de.torvatec.connected.lib.smartaccess.views.DeviceNotCompatibleFragmentInjector.create(root.vehicleSmartAccessFactoryProvider, root.smartAccessSessionFactoryProvider, root.routeServiceProviderProvider, smartAccessCoordinatorFactoryProvider, root.contextHelperFactoryProvider, root.smartAccessStorageFactoryProvider);
    // Gets the scoped SmartAccessItemPresenter along with the five base root providers, the
    // formatter and the route service.
    this.servicePackageExpiredActivityMembersInjector = de.torvatec.connected.lib.smartaccess.views.ServicePackageExpiredMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, smartAccessAnalyticsFactoryProvider, root.smartAccessFormatterFactoryProvider, root.routeServiceProviderProvider);
    // The settings activity reuses the LoginAwareActivity injector, which is why its field is
    // typed ? super. Only the five base members are set.
    this.smartAccessSettingsActivityMembersInjector = de.torvatec.connected.lib.common.LoginAwareActivity_MembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider);
    this.smartAccessSetupDigitalKeyFragmentMembersInjector = de.torvatec.connected.lib.smartaccess.views.SmartAccessInjector.create(root.vehicleSmartAccessFactoryProvider, root.smartAccessSessionFactoryProvider, root.routeServiceProviderProvider, smartAccessPushFactoryProvider);
    // Takes no local provider: all its inputs come from the root.
    this.smartAccessSafeShareKeyInfoActivityMembersInjector = de.torvatec.connected.lib.smartaccess.views.SafeShareKeyInfoActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, root.contextRepositoryFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.views.SmartAccessOverviewFragment instance) {
    smartAccessOverviewFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.views.SmartAccessDataLoadingErrorFragment instance) {
    smartAccessDataLoadingErrorFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.views.DeviceNotCompatibleFragment instance) {
    deviceNotCompatibleFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.views.ServicePackageExpiredActivity instance) {
    servicePackageExpiredActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.views.SmartAccessSettingsActivity instance) {
    smartAccessSettingsActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.views.SmartAccessSettingsFragment instance) {
    // SmartAccessSettingsFragment has no members injector. Only viewModel is set, from the scoped
    // SmartAccessToggle provider, so every fragment injected through this instance gets the same
    // toggle.
    instance.viewModel = smartAccessStorageFactory2Provider.get();
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.views.SmartAccessSetupDigitalKeyFragment instance) {
    smartAccessSetupDigitalKeyFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.smartaccess.views.SmartAccessSafeShareKeyInfoActivity instance) {
    smartAccessSafeShareKeyInfoActivityMembersInjector.injectMembers(instance);
  }
}
