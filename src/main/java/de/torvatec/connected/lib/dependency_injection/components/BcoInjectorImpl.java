/*
 * Injects the BCO car activities for active trip, activity list, single-trip popup, call
 * participants, destination list, live-trip sharing and trip detail with view models and helpers
 * built from parent providers. initialize() first builds eight DoubleCheck-wrapped providers, each
 * yielding one object per injector, and then hands them to seven members injectors. Activities
 * given the same provider share its object. The active-trip, popup and detail activities receive
 * one IBCOSingleTripSharedViewModel, and four activities share one LabelFormatter.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The BcoInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class BcoInjectorImpl implements de.torvatec.connected.lib.injection.BcoInjector {
  // The parent component; all seventeen inputs to the single-trip view model, and every
  // rxSubscription and scheduler provider used here, come from it.
  final AppComponent root;
  // Built on the first get() from seventeen parent providers, then reused for the rest of this
  // injector's life.
  Provider<de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel> singleTripSharedViewModelFactoryProvider;
  // Needs no inputs, so CommonHelperProvider.create() takes no arguments. It is a different
  // provider from root.commonHelperFactoryProvider.
  Provider<de.torvatec.connected.lib.common.util.label.LabelFormatter> commonHelperProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOMultipleTripsSharedViewModel> multipleTripsSharedViewModelFactoryProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOCallParticipantsViewModel> bCOCallParticipantsViewModelProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCODestinationsListViewModel> destinationsListViewModelFactoryProvider;
  // Used only to build mapHandlerServiceFactoryProvider, which is why it is assigned just before
  // that field.
  Provider<de.torvatec.connected.lib.a4a.bco.map.common.IKmzZipService> kmzZipServiceProviderProvider;
  Provider<de.torvatec.connected.lib.a4a.bco.map.IBCOMapHandlerService> mapHandlerServiceFactoryProvider;
  // Built from root.tripViewModelModule and the same shareLiveTripManager provider the single-trip
  // view model takes.
  Provider<de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOShareLiveTripViewModel> shareLiveTripViewModelFactoryProvider;
  // Each members injector keeps the providers it was created with and sets the activity's fields
  // when injectMembers is called.
  private MembersInjector<de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOActiveTripCarActivity> bCOActiveTripCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOActivityCarActivity> bCOActivityCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOSingleTripPopupCarActivity> bCOSingleTripPopupCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOCallParticipantsCarActivity> bCOCallParticipantsCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationListCarActivity> bCODestinationListCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOShareLiveTripCarActivity> bCOShareLiveTripCarActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODetailTripCarActivity> bCODetailTripCarActivityMembersInjector;

  BcoInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  // Providers are assigned before the members injectors because each create captures the current
  // value of the fields it is given. Moving a members-injector line above a provider it takes
  // would hand it null, and kmzZipServiceProviderProvider must likewise precede
  // mapHandlerServiceFactoryProvider.
  private void initialize() {
    this.singleTripSharedViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SingleTripSharedViewModelFactory.create(root.provideJourneyControllerFactoryProvider, root.rxSubscriptionProviderProvider, root.cdsMetaServiceFactoryProvider, root.motoristServiceProviderProvider, root.featureFlagFactoryProvider, root.deviceIdentityFactoryProvider, root.navigationHelperFactoryProvider, root.cdsNavigationServiceProviderProvider, root.onboardOffboardSyncServiceFactoryProvider, root.configurationFactoryProvider, root.calendarServiceFactoryProvider, root.carServiceFactoryProvider, root.stringMapFactoryProvider, root.calendarEventsPairProviderProvider, root.bCOBitmapHelperProviderProvider, root.shareLiveTripManagerFactoryProvider, root.carCloudHelperFactoryProvider));
    this.commonHelperProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.CommonHelperProvider.create());
    // The multiple-trips view model takes eight parent providers, among them
    // tripProviderServiceFactoryProvider, which the destinations-list view model also uses.
    this.multipleTripsSharedViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.MultipleTripsSharedViewModelFactory.create(root.tripProviderServiceFactoryProvider, root.provideJourneyControllerFactoryProvider, root.rxSubscriptionProviderProvider, root.motoristServiceProviderProvider, root.featureFlagFactoryProvider, root.cdsMetaServiceFactoryProvider, root.configurationFactoryProvider, root.bCOBitmapHelperProviderProvider));
    // Takes root.commonHelperFactoryProvider rather than this class's
    // commonHelperProviderProvider, so it is not tied to the helper the activities receive.
    this.bCOCallParticipantsViewModelProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BCOCallParticipantsViewModelProvider.create(root.contentStorageFactoryProvider, root.commonHelperFactoryProvider, root.configurationFactoryProvider));
    // Draws on eight parent providers, including the map gateway, traffic request and vehicle user
    // location providers.
    this.destinationsListViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DestinationsListViewModelFactory.create(root.tripProviderServiceFactoryProvider, root.rxSubscriptionProviderProvider, root.mapGatewayApiFactoryProvider, root.cdsMetaServiceFactoryProvider, root.bCOTrafficRequestFactoryProviderProvider, root.vehicleUserLocationProviderFactoryProvider, root.settingsCoordinatorProviderProvider, root.configurationFactoryProvider));
    this.kmzZipServiceProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.KmzZipServiceProvider.create(root.contextFactoryProvider));
    // Combines the local KMZ service with the parent's reactive scheduler provider; only the
    // destination-list activity receives the result.
    this.mapHandlerServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.MapHandlerServiceFactory.create(kmzZipServiceProviderProvider, root.reactiveSchedulerProviderProvider));
    this.shareLiveTripViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ShareLiveTripViewModelFactory.create(root.tripViewModelModule, root.shareLiveTripManagerFactoryProvider));
    // Also passes root.provideContactsPermissionsActivityFactoryProvider, which no other activity
    // here receives.
    this.bCOActiveTripCarActivityMembersInjector = de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOActiveTripCarActivity_MembersInjector.create(singleTripSharedViewModelFactoryProvider, root.rxSubscriptionProviderProvider, commonHelperProviderProvider, root.provideContactsPermissionsActivityFactoryProvider);
    this.bCOActivityCarActivityMembersInjector = de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOActivityCarActivity_MembersInjector.create(multipleTripsSharedViewModelFactoryProvider, root.rxSubscriptionProviderProvider);
    // Takes the same four providers as the detail-trip injector, but with
    // a4AHelperProviderProvider and commonHelperProviderProvider in swapped positions. Each create
    // has its own parameter order, so argument lists must not be copied between these lines.
    this.bCOSingleTripPopupCarActivityMembersInjector = de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOSingleTripPopupCarActivity_MembersInjector.create(singleTripSharedViewModelFactoryProvider, root.rxSubscriptionProviderProvider, root.a4AHelperProviderProvider, commonHelperProviderProvider);
    this.bCOCallParticipantsCarActivityMembersInjector = de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOCallParticipantsCarActivity_MembersInjector.create(bCOCallParticipantsViewModelProviderProvider, root.rxSubscriptionProviderProvider);
    // The largest activity injector. Its six providers mix the local view model, helper and map
    // handler with the parent's subscription, car-service and onboard text providers.
    this.bCODestinationListCarActivityMembersInjector = de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationListCarActivity_MembersInjector.create(destinationsListViewModelFactoryProvider, root.rxSubscriptionProviderProvider, root.carServiceFactoryProvider, commonHelperProviderProvider, root.onboardTextSupportFactoryProvider, mapHandlerServiceFactoryProvider);
    // The only BCO activity given the reactive scheduler provider instead of
    // rxSubscriptionProviderProvider.
    this.bCOShareLiveTripCarActivityMembersInjector = de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOShareLiveTripCarActivity_MembersInjector.create(root.reactiveSchedulerProviderProvider, shareLiveTripViewModelFactoryProvider);
    this.bCODetailTripCarActivityMembersInjector = de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODetailTripCarActivity_MembersInjector.create(singleTripSharedViewModelFactoryProvider, root.rxSubscriptionProviderProvider, commonHelperProviderProvider, root.a4AHelperProviderProvider);
  }

  // Delegates to the members injector built in initialize(). Every inject method below follows the
  // same pattern except the one for BCODestinationsCarActivity.
  @Override
  public void inject(de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOActiveTripCarActivity instance) {
    bCOActiveTripCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOActivityCarActivity instance) {
    bCOActivityCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOSingleTripPopupCarActivity instance) {
    bCOSingleTripPopupCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOCallParticipantsCarActivity instance) {
    bCOCallParticipantsCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationsCarActivity instance) {
    // It declares no injected members.
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationListCarActivity instance) {
    bCODestinationListCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOShareLiveTripCarActivity instance) {
    bCOShareLiveTripCarActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODetailTripCarActivity instance) {
    bCODetailTripCarActivityMembersInjector.injectMembers(instance);
  }
}
