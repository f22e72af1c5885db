/*
 * Supplies the pending trip sending failed view with a cached Dismissable, through a
 * MembersInjector that inject reuses for every view. The Dismissable is made from the parent's
 * OnboardTripModule instance and its ActiveTripProvider binding.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The ActiveTripInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ActiveTripInjectorImpl implements de.torvatec.connected.lib.injection.ActiveTripInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.active_trip.presenter.Dismissable> onboardTripProviderProvider;
  private MembersInjector<de.torvatec.connected.lib.active_trip.views.PendingTripSendingFailedView> pendingTripSendingFailedViewMembersInjector;

  ActiveTripInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // root.onboardTripModule is the module object itself, created by a field initializer in
    // AppComponent, not a provider. The ActiveTripProvider paired with it is cached in the parent,
    // so every ActiveTripInjectorImpl sees the same one even though each caches its own
    // Dismissable.
    this.onboardTripProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.OnboardTripProvider.create(root.onboardTripModule, root.onboardTripStarterProviderProvider));
    this.pendingTripSendingFailedViewMembersInjector = de.torvatec.connected.lib.active_trip.views.PendingTripSendingFailedViewMembersInjector.create(onboardTripProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.active_trip.views.PendingTripSendingFailedView instance) {
    pendingTripSendingFailedViewMembersInjector.injectMembers(instance);
  }
}
