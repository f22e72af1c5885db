/*
 * Fills the injectable fields of a DestinationsFragment from four providers. The static create and
 * the constructor take the same providers; injectMembers then pulls one value from each provider
 * and writes it to the matching fragment field, so it must run before the fragment uses those
 * fields.
 */
package de.torvatec.connected.lib.destinations.views;

import de.torvatec.connected.lib.destinations.viewmodel.PlacesSearchPresenter;
import de.torvatec.connected.lib.destinations.menu2.DestinationMenu;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DestinationsFragmentMembersInjector implements MembersInjector<DestinationsFragment> {
  private final Provider<PlacesSearchPresenter> viewModelProvider;
  private final Provider<DestinationMenu> menuProvider;
  private final Provider<ToggleRepository> toggleRepositoryProvider;
  private final Provider<CompositeDisposable> disposablesProvider;

  public DestinationsFragmentMembersInjector(
      Provider<PlacesSearchPresenter> viewModelProvider,
      Provider<DestinationMenu> menuProvider,
      Provider<ToggleRepository> toggleRepositoryProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    // These checks run only when the JVM has assertions enabled; without them a null provider is
    // accepted here and the NullPointerException comes from its get call in injectMembers.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert menuProvider != null;
    this.menuProvider = menuProvider;
    assert toggleRepositoryProvider != null;
    this.toggleRepositoryProvider = toggleRepositoryProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<DestinationsFragment> create(
      Provider<PlacesSearchPresenter> viewModelProvider,
      Provider<DestinationMenu> menuProvider,
      Provider<ToggleRepository> toggleRepositoryProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new DestinationsFragmentMembersInjector(
        viewModelProvider, menuProvider, toggleRepositoryProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(DestinationsFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    // The DestinationMenu lands in the field named quickSearchViewModel.
    instance.quickSearchViewModel = menuProvider.get();
    instance.featureToggleManager = toggleRepositoryProvider.get();
    instance.disposables = disposablesProvider.get();
  }
}
