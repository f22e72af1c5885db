/*
 * Fills viewModel and disposables of a ConnectedCommandFragment from the Dagger providers passed
 * to the constructor or to create.
 */
package de.torvatec.connected.lib.connected_command.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.connected_command.viewmodel.ConnectedCommandViewModelContract;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ConnectedCommandFragment_MembersInjector implements MembersInjector<ConnectedCommandFragment> {

  private final Provider<ConnectedCommandViewModelContract> viewModelProvider;
  private final Provider<CompositeDisposable> disposablesProvider;

  public ConnectedCommandFragment_MembersInjector(Provider<ConnectedCommandViewModelContract> viewModelProvider, Provider<CompositeDisposable> disposablesProvider) {
    // These null checks run only when assertions are enabled.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<ConnectedCommandFragment> create(Provider<ConnectedCommandViewModelContract> viewModelProvider, Provider<CompositeDisposable> disposablesProvider) {
    return new ConnectedCommandFragment_MembersInjector(viewModelProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(ConnectedCommandFragment instance) {
    // A null target fails at once with NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked on every call, so each injected fragment gets whatever instances
    // their scoping yields.
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
  }

}
