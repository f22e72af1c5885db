/*
 * Wires the debug screens to their dependencies by pairing each activity type with one members
 * injector. The constructor runs initialize(). It wraps per-injector factories in caching
 * providers and hands them, together with providers held by the shared root component, to one
 * members injector per activity. Each inject overload then only forwards the activity to its
 * matching injector. Because the caching providers live in this object's fields, every activity
 * injected through the same instance gets the same bender objects. A second instance of this class
 * builds a fresh set.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The DebugInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class DebugInjectorImpl implements de.torvatec.connected.lib.injection.DebugInjector {
  // Source of the app-wide providers. initialize() reads its provider fields once and the
  // factories built there keep those values, so root must be non-null and fully set up when this
  // class is constructed.
  final AppComponent root;
  // Each of these fields holds a DoubleCheck-wrapped factory. The first get() builds the object
  // and every later get() on this injector returns that same object.
  Provider<de.torvatec.connected.lib.bender.debug.HeadUnitTypeStore> benderStateProviderProvider;
  // The three Boolean relay providers are read only by the BenderDebugFlagsProvider factory.
  // Passing the cached wrappers instead of the bare factories keeps each relay a single object
  // within this injector.
  Provider<com.jakewharton.rxrelay.BehaviorRelay<java.lang.Boolean>> benderEnabledFactoryProvider;
  Provider<com.jakewharton.rxrelay.BehaviorRelay<java.lang.Boolean>> benderStatusFactoryProvider;
  Provider<com.jakewharton.rxrelay.BehaviorRelay<java.lang.Boolean>> benderBooleanProviderProvider;
  Provider<de.torvatec.connected.lib.bender.debug.DebugFlags> benderDebugFlagsProviderProvider;
  Provider<de.torvatec.connected.lib.bender.debug.DebugSettingsStream> benderDebugSettingsStreamProviderProvider;
  Provider<de.torvatec.connected.lib.bender.debug.DebugVehicleSettings> benderDebugVehicleSettingsProviderProvider;
  Provider<de.torvatec.connected.lib.bender.debug.DebugPushController> benderDebugPushControllerProviderProvider;
  Provider<de.torvatec.connected.lib.bender.debug.DebugToggle> benderDebugToggleProviderProvider;
  Provider<de.torvatec.connected.lib.bender.debug.DebugImageView> benderDebugImageViewProviderProvider;
  Provider<de.torvatec.connected.lib.bender.debug.DebugActionHandler> benderDebugActionHandlerProviderProvider;
  Provider<de.torvatec.connected.lib.bender.debug.DebugInfoViewModel> benderDebugInfoViewModelProviderProvider;
  Provider<de.torvatec.connected.lib.bender.debug.PlaybackController> benderDebugStreamingViewModelProviderProvider;
  // One members injector per activity type. Each is assigned once in initialize() and read only by
  // the inject overload for that activity.
  private MembersInjector<de.torvatec.connected.lib.bender.views.DebugActiveVehicleActivity> debugActiveVehicleActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.bender.views.DebugCarCloudActivity> debugCarCloudActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.bender.views.DebugFeatureTogglesActivity> debugFeatureTogglesActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.bender.views.DebugMguConnectivityActivity> debugMguConnectivityActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.bender.views.DebugNotificationsActivity> debugNotificationsActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.bender.views.DebugOnboardMonitorActivity> debugOnboardMonitorActivityMembersInjector;
  // From here on the fields use a ? super wildcard, so each may hold an injector declared for the
  // activity type or for any of its supertypes. injectMembers still accepts the exact activity.
  private MembersInjector<? super de.torvatec.connected.lib.bender.views.DebugOnboardRenderActivity> debugOnboardRenderActivityMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.bender.views.DebugOnboardTriggerActivity> debugOnboardTriggerActivityMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.bender.views.DebugRemoteSoftwareUpdateActivity> debugRemoteSoftwareUpdateActivityMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.bender.views.DebugSecurityActivity> debugSecurityActivityMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.bender.views.DebugSmartAccessActivity> debugSmartAccessActivityMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.bender.views.DebugStreamingActivity> debugStreamingActivityMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.bender.views.DebugVehicleActivity> debugVehicleActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.bender.views.DebugActivity> debugActivityMembersInjector;

  // Calls initialize() straight away, so a new instance is ready for any inject call. A null root
  // fails at once, because initialize() dereferences it on its first line.
  DebugInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  // Order matters here. Each create call copies the current value of the provider fields it
  // receives, so a field must be assigned before any line that passes it on. For example, the
  // flags factory reads benderEnabledFactoryProvider, benderStatusFactoryProvider and
  // benderBooleanProviderProvider, so those three are set first. Moving the flags line above them
  // would hand it null providers.
  private void initialize() {
    // HeadUnitTypeStore is built from root's bender and vehicle session providers. It is later
    // given only to the active-vehicle activity injector.
    this.benderStateProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderStateProvider.create(root.benderFactoryProvider, root.vehicleSessionFactoryProvider));
    this.benderEnabledFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderEnabledFactory.create(root.benderFactoryProvider));
    this.benderStatusFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderStatusFactory.create(root.benderFactoryProvider));
    this.benderBooleanProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderBooleanProvider.create(root.benderFactoryProvider));
    // The flags object combines root's bender and jsAppCommunicator providers with the three relay
    // providers cached just above. Because all of them are cached per injector, the flags object
    // and its relays are each one object for the life of this instance.
    this.benderDebugFlagsProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderDebugFlagsProvider.create(root.benderFactoryProvider, root.jsAppCommunicatorServiceFactoryProvider, benderEnabledFactoryProvider, benderStatusFactoryProvider, benderBooleanProviderProvider));
    // The settings stream depends on root.ldClientFactoryProvider and the bender provider, and
    // only the feature toggles activity injector consumes it.
    this.benderDebugSettingsStreamProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderDebugSettingsStreamProvider.create(root.ldClientFactoryProvider, root.benderFactoryProvider));
    this.benderDebugVehicleSettingsProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderDebugVehicleSettingsProvider.create(root.benderFactoryProvider));
    // Unlike most bindings here, the push controller does not take root.benderFactoryProvider. It
    // is built only from the notification builder and push journal providers.
    this.benderDebugPushControllerProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderDebugPushControllerProvider.create(root.localNotificationBuilderFactoryProvider, root.pushJournalFactoryProvider));
    this.benderDebugToggleProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderDebugToggleProvider.create(root.benderFactoryProvider));
    // The image view binding takes six root providers, including the shared scheduler provider,
    // and only the onboard render activity injector consumes it.
    this.benderDebugImageViewProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderDebugImageViewProvider.create(root.contextFactoryProvider, root.onboardTextSupportFactoryProvider, root.configurationFactoryProvider, root.benderSubjectFactoryProvider, root.reactiveSchedulerProviderProvider, root.benderFactoryProvider));
    this.benderDebugActionHandlerProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderDebugActionHandlerProvider.create(root.walkingDirectionsFactoryProvider, root.booleanRelayProviderProvider, root.tripSummarySubjectFactoryProvider, root.walkingDirectionsFactoryProviderProvider));
    // The info view model gathers six root providers around smart access and the secure element
    // proxy, and only the smart access activity injector uses it.
    this.benderDebugInfoViewModelProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderDebugInfoViewModelProvider.create(root.benderFactoryProvider, root.smartAccessSessionFactoryProvider, root.secureElementProxyFactoryProvider, root.smartAccessControllerFactoryProvider, root.smartAccessServiceFactoryProvider, root.vehicleSmartAccessFactoryProvider));
    this.benderDebugStreamingViewModelProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderDebugStreamingViewModelProvider.create(root.benderProviders, root.contextFactoryProvider, root.contextAccountProviderProvider, root.audioSessionProviderProvider));
    // Every activity injector receives the same five leading root providers: profile repository,
    // profile settings, boolean observable, subscription and analytics. The screen-specific
    // providers follow them. The leading group repeats unchanged in each line below, so a change
    // to that shared list must be made in every call.
    this.debugActiveVehicleActivityMembersInjector = de.torvatec.connected.lib.bender.views.DebugActiveVehicleActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, benderStateProviderProvider);
    this.debugCarCloudActivityMembersInjector = de.torvatec.connected.lib.bender.views.DebugCarCloudActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, benderDebugFlagsProviderProvider);
    this.debugFeatureTogglesActivityMembersInjector = de.torvatec.connected.lib.bender.views.DebugFeatureTogglesActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, benderDebugSettingsStreamProviderProvider, root.reactiveSchedulerProviderProvider, root.benderFactoryProvider);
    this.debugMguConnectivityActivityMembersInjector = de.torvatec.connected.lib.bender.views.DebugMguConnectivityActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, root.reactiveSchedulerProviderProvider, benderDebugVehicleSettingsProviderProvider);
    this.debugNotificationsActivityMembersInjector = de.torvatec.connected.lib.bender.views.DebugNotificationsActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, benderDebugPushControllerProviderProvider);
    this.debugOnboardMonitorActivityMembersInjector = de.torvatec.connected.lib.bender.views.DebugOnboardMonitorActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, benderDebugToggleProviderProvider);
    this.debugOnboardRenderActivityMembersInjector = de.torvatec.connected.lib.bender.views.OnboardRenderActivityInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, benderDebugImageViewProviderProvider);
    this.debugOnboardTriggerActivityMembersInjector = de.torvatec.connected.lib.bender.views.OnboardTriggerActivityInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, benderDebugActionHandlerProviderProvider);
    // This binding is wrapped in DoubleCheck inline instead of being stored in a field. It is
    // still cached for the life of this injector, but nothing else here can reach that instance.
    this.debugRemoteSoftwareUpdateActivityMembersInjector = de.torvatec.connected.lib.bender.views.RemoteSoftwareUpdateActivityInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderServiceFactory.create(root.benderFactoryProvider)));
    // Same inline caching: the secure flag binding combines the bender provider with
    // root.benderBooleanFactoryProvider and is reachable only through the security activity
    // injector.
    this.debugSecurityActivityMembersInjector = de.torvatec.connected.lib.bender.views.SecurityActivityInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderSecureFlagProvider.create(root.benderFactoryProvider, root.benderBooleanFactoryProvider)));
    this.debugSmartAccessActivityMembersInjector = de.torvatec.connected.lib.bender.views.SmartAccessActivityInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, benderDebugInfoViewModelProviderProvider, root.vehicleSmartAccessFactoryProvider);
    // The raw Provider cast removes the PlaybackController type argument, so the call compiles
    // against whatever parameter type the create method declares. The class-level rawtypes and
    // unchecked suppression covers this conversion, which the compiler does not check.
    this.debugStreamingActivityMembersInjector = de.torvatec.connected.lib.bender.views.StreamingActivityInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, ((Provider) benderDebugStreamingViewModelProviderProvider));
    // The routes binding is cached inline as well, and the shared scheduler provider follows it as
    // the final argument.
    this.debugVehicleActivityMembersInjector = de.torvatec.connected.lib.bender.views.VehicleActivityInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderDebugRoutesProvider.create(root.benderFactoryProvider, root.vehicleSessionFactoryProvider)), root.reactiveSchedulerProviderProvider);
    // DebugActivity gets its debug info from the device identity and vehicle session providers,
    // also cached inline per injector.
    this.debugActivityMembersInjector = de.torvatec.connected.lib.bender.views.DebugActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, DoubleCheck.provider(de.torvatec.connected.lib.injection2.BenderDebugInfoProvider.create(root.deviceIdentityFactoryProvider, root.vehicleSessionFactoryProvider)));
  }

  // Each inject overload forwards the activity to the members injector chosen in initialize().
  // Java picks the overload by the argument's static type, so callers must pass a reference typed
  // as the exact activity class.
  @Override
  public void inject(de.torvatec.connected.lib.bender.views.DebugActiveVehicleActivity instance) {
    debugActiveVehicleActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.bender.views.DebugCarCloudActivity instance) {
    debugCarCloudActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.bender.views.DebugFeatureTogglesActivity instance) {
    debugFeatureTogglesActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.bender.views.DebugMguConnectivityActivity instance) {
    debugMguConnectivityActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.bender.views.DebugNotificationsActivity instance) {
    debugNotificationsActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.bender.views.DebugOnboardMonitorActivity instance) {
    debugOnboardMonitorActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.bender.views.DebugOnboardRenderActivity instance) {
    // This injector sits in a ? super field, so it may fill fields declared on a supertype of
    // DebugOnboardRenderActivity as well as on the class itself.
    debugOnboardRenderActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.bender.views.DebugOnboardTriggerActivity instance) {
    debugOnboardTriggerActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.bender.views.DebugRemoteSoftwareUpdateActivity instance) {
    debugRemoteSoftwareUpdateActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.bender.views.DebugSecurityActivity instance) {
    debugSecurityActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.bender.views.DebugSmartAccessActivity instance) {
    debugSmartAccessActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.bender.views.DebugStreamingActivity instance) {
    // The value injected here comes from the provider that was raw-cast in initialize(), so its
    // type is checked only where the activity uses it.
    debugStreamingActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.bender.views.DebugVehicleActivity instance) {
    debugVehicleActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.bender.views.DebugActivity instance) {
    // DebugActivity uses the last injector set in initialize(), so it is ready only after all the
    // other bindings above have been created.
    debugActivityMembersInjector.injectMembers(instance);
  }
}
