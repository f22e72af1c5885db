/*
 * Supplies the destination detail and name-edit screens with objects built from
 * DestinationsPresenterModule and root services. initialize() turns the module-based factories
 * into three cached providers. It then builds one members injector per fragment or dialog type
 * from them. The inject overloads only forward to those injectors, so all views injected through
 * one instance share each cached object.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The DestinationsInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class DestinationsInjectorImpl implements de.torvatec.connected.lib.injection.DestinationsInjector {
  final AppComponent root;
  // Module instance given by the creator. Every factory in initialize() reads it, and it stays
  // fixed for this object's life.
  final de.torvatec.connected.lib.injection2.DestinationsPresenterModule module;
  // In declaration order, these three fields hold providers of DeleteDestinationViewModel,
  // DestinationNameEditContract and DestinationsView. Each is cached per instance by DoubleCheck.
  Provider<de.torvatec.connected.lib.destinations.delete.DeleteDestinationViewModel> tripListPresenterFactoryProvider;
  Provider<de.torvatec.connected.lib.destinations.edit.DestinationNameEditContract> tripDetailsPresenterFactoryProvider;
  Provider<de.torvatec.connected.lib.destinations.list.DestinationsView> destinationsPresenterFactoryProvider;
  private MembersInjector<? super de.torvatec.connected.lib.destinations.views.details2.DestinationDetailsDialogFragment> destinationDetailsDialogFragmentMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.destinations.views.editname.EditDestinationNameDialog> editDestinationNameDialogMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.destinations.views.details.DestinationDetailsFragment> destinationDetailsFragmentMembersInjector;

  DestinationsInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.DestinationsPresenterModule module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    this.tripListPresenterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TripListPresenterFactory.create(module, root.journeyServiceFactoryProvider, root.resourcesFactoryProvider));
    this.tripDetailsPresenterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.TripDetailsPresenterFactory.create(module, root.journeyServiceFactoryProvider, root.carServiceFactoryProvider));
    // This binding draws on twelve root providers, among them the journey, reachability, vehicle
    // session, ldClient and car service providers. Only the details fragment injector uses it.
    this.destinationsPresenterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.DestinationsPresenterFactory.create(module, root.motoristServiceProviderProvider, root.motoristLocalServiceProviderProvider, root.reachabilityStoreFactoryProvider, root.journeyServiceFactoryProvider, root.onboardTripStarterProviderProvider, root.provideJourneyControllerFactoryProvider, root.commonRepositoryProviderProvider, root.reachabilityControllerFactoryProvider, root.vehicleSessionFactoryProvider, root.ldClientFactoryProvider, root.carServiceFactoryProvider));
    // Each members injector takes the cached provider, not the bare factory, so a view receives
    // the shared instance rather than a new one per injection.
    this.destinationDetailsDialogFragmentMembersInjector = de.torvatec.connected.lib.destinations.views.details2.DestinationDetailsMembersInjector.create(tripListPresenterFactoryProvider);
    this.editDestinationNameDialogMembersInjector = de.torvatec.connected.lib.destinations.views.editname.ViewModelMembersInjector.create(tripDetailsPresenterFactoryProvider);
    // The details fragment injector also receives root's scheduler and ldClient providers, which
    // this class passes through unchanged.
    this.destinationDetailsFragmentMembersInjector = de.torvatec.connected.lib.destinations.views.details.DestinationDetailsActivity_MembersInjector.create(root.reactiveSchedulerProviderProvider, destinationsPresenterFactoryProvider, root.ldClientFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.destinations.views.details2.DestinationDetailsDialogFragment instance) {
    destinationDetailsDialogFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.destinations.views.editname.EditDestinationNameDialog instance) {
    editDestinationNameDialogMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.destinations.views.details.DestinationDetailsFragment instance) {
    destinationDetailsFragmentMembersInjector.injectMembers(instance);
  }
}
