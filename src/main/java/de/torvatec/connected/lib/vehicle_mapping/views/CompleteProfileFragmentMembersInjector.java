/*
 * Dagger members injector for CompleteProfileFragment: create or the constructor keeps one
 * provider per field, and each injectMembers call asks both providers once and writes the results
 * straight into the fragment's fields.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingView;
import rx.subscriptions.CompositeSubscription;

import javax.inject.Provider;

/**
 * Fills the profile view model and the subscription container of a CompleteProfileFragment.
 */
public final class CompleteProfileFragmentMembersInjector implements MembersInjector<CompleteProfileFragment> {
  private final Provider<VehicleMappingView> vehicleMappingViewProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;

  public CompleteProfileFragmentMembersInjector(Provider<VehicleMappingView> vehicleMappingViewProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    this.vehicleMappingViewProvider = vehicleMappingViewProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<CompleteProfileFragment> create(Provider<VehicleMappingView> vehicleMappingViewProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    return new CompleteProfileFragmentMembersInjector(vehicleMappingViewProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(CompleteProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view model is taken before the subscription container; both fields are assigned
    // directly, so neither may be private in the fragment.
    instance.vehicleMappingView = vehicleMappingViewProvider.get();
    // Whether this container is new for each fragment or shared depends on how the
    // CompositeSubscription provider is bound.
    instance.subscriptions = subscriptionsProvider.get();
  }
}
