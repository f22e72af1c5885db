package de.torvatec.connected.lib.remote_services.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.remote_services.control.RemoteServicesView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Fills three fields of RemoteServicesFragment from the given providers.
 */
public final class RemoteServicesFragmentInjector implements MembersInjector<RemoteServicesFragment> {
  private final Provider<RemoteServicesView> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AlertDialogConfigFactory> preferenceStoreProvider;

  /**
   * Asserts reject null providers only when assertions are enabled; otherwise failure shows up on
   * injection.
   */
  public RemoteServicesFragmentInjector(Provider<RemoteServicesView> viewModelProvider, Provider<CompositeDisposable> disposablesProvider, Provider<AlertDialogConfigFactory> preferenceStoreProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<RemoteServicesFragment> create(Provider<RemoteServicesView> viewModelProvider, Provider<CompositeDisposable> disposablesProvider, Provider<AlertDialogConfigFactory> preferenceStoreProvider) {
    return new RemoteServicesFragmentInjector(viewModelProvider, disposablesProvider, preferenceStoreProvider);
  }

  @Override
  public void injectMembers(RemoteServicesFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.remoteServicesViewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
    // The AlertDialogConfigFactory provider feeds the preferenceStore field, so field and provider
    // names do not match.
    instance.preferenceStore = preferenceStoreProvider.get();
  }
}
