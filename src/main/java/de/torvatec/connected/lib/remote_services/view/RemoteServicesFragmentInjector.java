/*
 * Sets three fields of a RemoteServicesFragment from Providers captured at construction: the
 * RemoteServicesView goes into remoteServicesViewModel, the others into disposables and
 * alertDialogConfigFactory. Each injectMembers call asks every provider once, in that order.
 */
package de.torvatec.connected.lib.remote_services.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.remote_services.control.RemoteServicesView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class RemoteServicesFragmentInjector implements MembersInjector<RemoteServicesFragment> {
  private final Provider<RemoteServicesView> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * The third provider sits last in both the constructor and create, so callers must pass it after
   * the disposables provider.
   */
  private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

  public RemoteServicesFragmentInjector(Provider<RemoteServicesView> viewModelProvider, Provider<CompositeDisposable> disposablesProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider) {
    // Assertions guard the arguments only when enabled; otherwise a null provider fails at the
    // first injection.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert alertDialogConfigFactoryProvider != null;
    this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
  }

  public static MembersInjector<RemoteServicesFragment> create(Provider<RemoteServicesView> viewModelProvider, Provider<CompositeDisposable> disposablesProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider) {
    return new RemoteServicesFragmentInjector(viewModelProvider, disposablesProvider, alertDialogConfigFactoryProvider);
  }

  @Override
  public void injectMembers(RemoteServicesFragment instance) {
    // A null fragment fails here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view-model provider fills remoteServicesViewModel, not a field named viewModel as in the
    // other injectors here.
    instance.remoteServicesViewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
    instance.alertDialogConfigFactory = alertDialogConfigFactoryProvider.get();
  }
}
