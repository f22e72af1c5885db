package de.torvatec.connected.lib.destinations.views.contacts;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.destinations.viewmodel.contacts.DestinationSearchView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the activity's injected fields, covering both the base-class fields and this activity's
 * presenter and disposables.
 */
public final class ContactDestinationsSearchActivity_MembersInjector
    implements MembersInjector<ContactDestinationsSearchActivity> {
  private final Provider<MainView> appConfigProvider;

  private final Provider<AlertDialogConfigFactory> contactsProvider;

  private final Provider<Observable<Boolean>> permissionStateProvider;

  private final Provider<CompositeSubscription> schedulerProvider;

  private final Provider<LoggedInViewModel> routerProvider;

  private final Provider<DestinationSearchView> presenterProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public ContactDestinationsSearchActivity_MembersInjector(
      Provider<MainView> appConfigProvider,
      Provider<AlertDialogConfigFactory> contactsProvider,
      Provider<Observable<Boolean>> permissionStateProvider,
      Provider<CompositeSubscription> schedulerProvider,
      Provider<LoggedInViewModel> routerProvider,
      Provider<DestinationSearchView> presenterProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException in injectActivity.
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert contactsProvider != null;
    this.contactsProvider = contactsProvider;
    assert permissionStateProvider != null;
    this.permissionStateProvider = permissionStateProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<ContactDestinationsSearchActivity> create(
      Provider<MainView> appConfigProvider,
      Provider<AlertDialogConfigFactory> contactsProvider,
      Provider<Observable<Boolean>> permissionStateProvider,
      Provider<CompositeSubscription> schedulerProvider,
      Provider<LoggedInViewModel> routerProvider,
      Provider<DestinationSearchView> presenterProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new ContactDestinationsSearchActivity_MembersInjector(
      appConfigProvider,
      contactsProvider,
      permissionStateProvider,
      schedulerProvider,
      routerProvider,
      presenterProvider,
      disposablesProvider);
  }

  @Override
  public void injectMembers(ContactDestinationsSearchActivity instance) {
    injectActivity(instance);
  }

  /**
   * Each field gets a fresh get() from its provider, so whether instances are shared depends on
   * the scopes in the component.
   */
  public void injectActivity(ContactDestinationsSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseActivityViewModel = appConfigProvider.get();
    instance.alertDialogInformationFactory = contactsProvider.get();
    instance.securedFlagObservable = permissionStateProvider.get();
    instance.baseActivitySubscriptions = schedulerProvider.get();
    instance.loggedInViewModel = routerProvider.get();
    instance.presenter = presenterProvider.get();
    // The CompositeDisposable set here is the one the activity disposes in onDestroy and hands to
    // the adapter.
    instance.disposables = disposablesProvider.get();
  }
}
