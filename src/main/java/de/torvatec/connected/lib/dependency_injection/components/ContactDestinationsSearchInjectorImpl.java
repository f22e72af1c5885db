/*
 * Wires the contact destination search activity. A memoized contact destination source, built from
 * the library module, context and content storage, feeds a memoized search view. The search view
 * also draws on the scheduler, geocoding, journey, configuration, car service, helper and
 * resources providers. The activity's members injector then receives that view together with the
 * profile, settings, observable, subscription, analytics and scheduler providers. Both objects
 * exist once per instance of this class.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The ContactDestinationsSearchInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ContactDestinationsSearchInjectorImpl implements de.torvatec.connected.lib.injection.ContactDestinationsSearchInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.destinations.source.contacts.ContactDestinationSource> destinationFactoryProvider;
  Provider<de.torvatec.connected.lib.destinations.viewmodel.contacts.DestinationSearchView> destinationsInteractorFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.destinations.views.contacts.ContactDestinationsSearchActivity> contactDestinationsSearchActivityMembersInjector;

  ContactDestinationsSearchInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Must be set before the next line, which passes it to the search view factory as its fifth
    // dependency.
    this.destinationFactoryProvider = DoubleCheck.provider(new de.torvatec.connected.lib.injection2.DestinationFactory(root.libraryModule2, root.contextFactoryProvider, root.contentStorageFactoryProvider, root.carServiceFactoryProvider));
    // The scheduler provider feeds both this view and the activity below, so both use the same
    // scheduler source.
    this.destinationsInteractorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DestinationsInteractorFactory.create(root.reactiveSchedulerProviderProvider, root.geoCoderServiceFactoryProvider, root.journeyManagerFactoryProvider, root.configurationFactoryProvider, destinationFactoryProvider, root.carServiceFactoryProvider, root.commonHelperFactoryProvider, root.resourcesFactoryProvider));
    // The sixth argument is the search view provider assigned above; the other six come from root.
    this.contactDestinationsSearchActivityMembersInjector = de.torvatec.connected.lib.destinations.views.contacts.ContactDestinationsSearchActivity_MembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, destinationsInteractorFactoryProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.destinations.views.contacts.ContactDestinationsSearchActivity instance) {
    contactDestinationsSearchActivityMembersInjector.injectMembers(instance);
  }
}
