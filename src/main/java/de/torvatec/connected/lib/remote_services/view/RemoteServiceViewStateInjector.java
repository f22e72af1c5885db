/*
 * Each injectMembers call asks both providers again, so whether panels share a PinHandler depends
 * only on how the providers are bound. create merely wraps the constructor.
 */
package de.torvatec.connected.lib.remote_services.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.remote_services.control.PinHandler;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Fills RemoteServicesPanel's viewModel with a PinHandler and its disposables from the given
 * providers.
 */
public final class RemoteServiceViewStateInjector implements MembersInjector<RemoteServicesPanel> {
  private final Provider<PinHandler> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public RemoteServiceViewStateInjector(Provider<PinHandler> viewModelProvider, Provider<CompositeDisposable> disposablesProvider) {
    // When assertions are off, a null provider is stored and fails later inside injectMembers.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<RemoteServicesPanel> create(Provider<PinHandler> viewModelProvider, Provider<CompositeDisposable> disposablesProvider) {
    return new RemoteServiceViewStateInjector(viewModelProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(RemoteServicesPanel instance) {
    // A null panel throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
  }
}
