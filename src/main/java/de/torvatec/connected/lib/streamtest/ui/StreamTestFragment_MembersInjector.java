/*
 * Fills the fragment's two injected fields from providers. create builds an injector from a pair
 * of providers, and each injectMembers call asks both providers for an instance and assigns the
 * results to viewModel and disposables.
 */
package de.torvatec.connected.lib.streamtest.ui;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import de.torvatec.connected.lib.streamtest.model.StreamTestViewModel;

public final class StreamTestFragment_MembersInjector implements MembersInjector<StreamTestFragment> {
  private final Provider<StreamTestViewModel> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public StreamTestFragment_MembersInjector(
      Provider<StreamTestViewModel> viewModelProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    // These assert statements run only when Java assertions are enabled; otherwise a null provider
    // is stored and fails later when get is called on it.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<StreamTestFragment> create(
      Provider<StreamTestViewModel> viewModelProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new StreamTestFragment_MembersInjector(viewModelProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(StreamTestFragment instance) {
    // A null fragment fails here with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get returns a new instance or a shared one depends on the providers passed in.
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
  }
}
