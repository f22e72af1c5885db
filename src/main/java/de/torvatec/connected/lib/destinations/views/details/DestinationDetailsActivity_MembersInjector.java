package de.torvatec.connected.lib.destinations.views.details;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.map.TextMapSheetFragmentMembersInjector;
import de.torvatec.connected.lib.destinations.list.DestinationsView;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Fills the injected fields of a DestinationDetailsFragment from the given providers.
 */
public final class DestinationDetailsActivity_MembersInjector implements MembersInjector<DestinationDetailsFragment> {
  private final Provider<CompositeDisposable> destinationsSchedulerProvider;
  private final Provider<DestinationsView> analyticsProvider;
  private final Provider<ToggleRepository> toggleManagerProvider;

  /**
   * Delegates to injectFragment, which rejects a null instance.
   */
  public final void injectMembers(DestinationDetailsFragment instance) {
    this.injectFragment(instance);
  }

  public DestinationDetailsActivity_MembersInjector(Provider<CompositeDisposable> destinationsSchedulerProvider, Provider<DestinationsView> analyticsProvider, Provider<ToggleRepository> toggleManagerProvider) {
    // These asserts only run when assertions are enabled, so a null provider can still get through
    // and fail only later, at injection.
    assert destinationsSchedulerProvider != null;
    this.destinationsSchedulerProvider = destinationsSchedulerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert toggleManagerProvider != null;
    this.toggleManagerProvider = toggleManagerProvider;
  }

  public static final MembersInjector<DestinationDetailsFragment> create(Provider<CompositeDisposable> destinationsSchedulerProvider, Provider<DestinationsView> analyticsProvider, Provider<ToggleRepository> toggleManagerProvider) {
    return new DestinationDetailsActivity_MembersInjector(destinationsSchedulerProvider, analyticsProvider, toggleManagerProvider);
  }

  public void injectFragment(DestinationDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The disposables are injected through the parent class's injector before the fields of this
    // class are set.
    TextMapSheetFragmentMembersInjector.injectDisposables(instance, this.destinationsSchedulerProvider);
    instance.viewModel = this.analyticsProvider.get();
    // The destinationsSchedulerProvider is also used for the disposables field, so both receive
    // values from the same provider.
    instance.disposables = this.destinationsSchedulerProvider.get();
    instance.featureToggleManager = this.toggleManagerProvider.get();
  }
}
