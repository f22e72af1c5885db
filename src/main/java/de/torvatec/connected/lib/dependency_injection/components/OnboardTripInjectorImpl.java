/*
 * Prepares the onboard trip screen. It builds a trip event source from the ActiveTripModule2 it
 * was given and root's journey and trip starter providers, then injects that source, together with
 * other root services, into an OnboardTripActivity. Wiring happens once in the constructor, and
 * inject just delegates.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The OnboardTripInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class OnboardTripInjectorImpl implements de.torvatec.connected.lib.injection.OnboardTripInjector {
  final AppComponent root;
  // Module supplied by whoever creates this injector; the event source factory receives it as its
  // first argument.
  final de.torvatec.connected.lib.injection2.ActiveTripModule2 module;
  Provider<de.torvatec.connected.lib.active_trip.presenter.TripEventSource> activeTripFactoryProviderProvider;
  private MembersInjector<de.torvatec.connected.lib.active_trip.views.OnboardTripActivity> onboardTripActivityMembersInjector;

  OnboardTripInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.ActiveTripModule2 module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    // Memoized per injector instance, so repeated injections through this object share one event
    // source. It must be created before the members injector below, which stores this provider
    // reference.
    this.activeTripFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ActiveTripFactoryProvider.create(module, root.provideJourneyControllerFactoryProvider, root.journeyServiceFactoryProvider, root.onboardTripStarterProviderProvider));
    this.onboardTripActivityMembersInjector = de.torvatec.connected.lib.active_trip.views.OnboardTripActivity_MembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, root.routeServiceProviderProvider, activeTripFactoryProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.active_trip.views.OnboardTripActivity instance) {
    onboardTripActivityMembersInjector.injectMembers(instance);
  }
}
