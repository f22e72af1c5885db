/*
 * Dagger members injector for ConfirmCodeFragment: create or the constructor keeps three
 * providers, and each injectMembers call asks each of them once, in field order, and writes the
 * results straight into the fragment.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.vehicle_mapping.complete_profile.VehicleMappingViewModel;
import rx.subscriptions.CompositeSubscription;

import javax.inject.Provider;

/**
 * Fills the view model and the two subscription containers (view bindings, resume-scoped) of a ConfirmCodeFragment.
 */
public final class ConfirmCodeFragmentMembersInjector implements MembersInjector<ConfirmCodeFragment> {
  private final Provider<VehicleMappingViewModel> viewModelProvider;
  /**
   * Two separate providers of the same type are kept so that the fragment's two containers can be
   * bound independently; if both providers hand out the same instance, the two fields share one
   * container.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<CompositeSubscription> resumeSubscriptionsProvider;

  public ConfirmCodeFragmentMembersInjector(Provider<VehicleMappingViewModel> viewModelProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<CompositeSubscription> resumeSubscriptionsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.resumeSubscriptionsProvider = resumeSubscriptionsProvider;
  }

  public static MembersInjector<ConfirmCodeFragment> create(Provider<VehicleMappingViewModel> viewModelProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<CompositeSubscription> resumeSubscriptionsProvider) {
    return new ConfirmCodeFragmentMembersInjector(viewModelProvider, subscriptionsProvider, resumeSubscriptionsProvider);
  }

  @Override
  public void injectMembers(ConfirmCodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
    // Each field gets its own get() call, so the fragment never receives one container through two
    // fields unless the bindings themselves return the same object.
    instance.resumeSubscriptions = resumeSubscriptionsProvider.get();
  }
}
