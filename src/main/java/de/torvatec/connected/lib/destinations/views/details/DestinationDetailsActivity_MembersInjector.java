/*
 * Fills the injected fields of a DestinationDetailsFragment from three Providers. create is the
 * static factory, and injectMembers simply forwards to injectFragment.
 */
package de.torvatec.connected.lib.destinations.views.details;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.map.TextMapSheetFragmentMembersInjector;
import de.torvatec.connected.lib.destinations.list.DestinationsView;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DestinationDetailsActivity_MembersInjector implements MembersInjector<DestinationDetailsFragment> {
  private final Provider<CompositeDisposable> disposablesProvider;
  private final Provider<DestinationsView> viewModelProvider;
  private final Provider<ToggleRepository> toggleManagerProvider;

  public final void injectMembers(DestinationDetailsFragment instance) {
    this.injectFragment(instance);
  }

  public DestinationDetailsActivity_MembersInjector(Provider<CompositeDisposable> disposablesProvider, Provider<DestinationsView> viewModelProvider, Provider<ToggleRepository> toggleManagerProvider) {
    // Java assert statements run only when assertions are enabled. Otherwise a null provider
    // passes here and fails later, at injection.
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert toggleManagerProvider != null;
    this.toggleManagerProvider = toggleManagerProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static final MembersInjector<DestinationDetailsFragment> create(Provider<CompositeDisposable> disposablesProvider, Provider<DestinationsView> viewModelProvider, Provider<ToggleRepository> toggleManagerProvider) {
    return new DestinationDetailsActivity_MembersInjector(disposablesProvider, viewModelProvider, toggleManagerProvider);
  }

  /**
   * A null fragment fails at once with NullPointerException. The shared TextMapSheet injector runs
   * first, then the three fields are set, each with its own get() call.
   */
  public void injectFragment(DestinationDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    TextMapSheetFragmentMembersInjector.injectDisposables(instance, this.disposablesProvider);
    instance.viewModel = this.viewModelProvider.get();
    // The disposablesProvider is also used for the disposables field, so both receive
    // values from the same provider.
    instance.disposables = this.disposablesProvider.get();
    instance.featureToggleManager = this.toggleManagerProvider.get();
  }
}
