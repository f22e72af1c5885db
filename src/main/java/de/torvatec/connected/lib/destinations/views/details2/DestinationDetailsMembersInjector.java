/*
 * Sets the one injectable field of DestinationDetailsDialogFragment, viewModel, from a provider;
 * create and the constructor are interchangeable ways to build it, and the assert runs only when
 * assertions are enabled.
 */
package de.torvatec.connected.lib.destinations.views.details2;

import de.torvatec.connected.lib.destinations.delete.DeleteDestinationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DestinationDetailsMembersInjector implements MembersInjector<DestinationDetailsDialogFragment> {
  private final Provider<DeleteDestinationViewModel> viewModelProvider;

  public DestinationDetailsMembersInjector(Provider<DeleteDestinationViewModel> viewModelProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DestinationDetailsDialogFragment> create(
      Provider<DeleteDestinationViewModel> viewModelProvider) {
    return new DestinationDetailsMembersInjector(viewModelProvider);
  }

  @Override 
  public void injectMembers(DestinationDetailsDialogFragment instance) {
    // A null fragment fails before the provider is asked for a view model.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
  }
}
