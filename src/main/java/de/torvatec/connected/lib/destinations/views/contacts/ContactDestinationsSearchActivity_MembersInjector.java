/*
 * Fills the activity's injected fields, both its own and those inherited from its base class, from
 * seven javax.inject Providers. The constructor or the static create stores the providers, and
 * injectMembers hands the instance to injectActivity. injectActivity calls get() on each provider
 * once per injection and writes the result straight into the target's fields. It must complete
 * before the activity's onCreate continues, because setupRecyclerView there reads presenter and
 * disposables.
 */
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

public final class ContactDestinationsSearchActivity_MembersInjector
    implements MembersInjector<ContactDestinationsSearchActivity> {
  /**
   * These first five providers feed fields declared in the base class rather than in the activity,
   * since the activity itself declares none of those names.
   */
  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<CompositeSubscription> baseActivitySubscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  /**
   * Supplies the activity's presenter field.
   */
  private final Provider<DestinationSearchView> presenterProvider;

  /**
   * Supplies the CompositeDisposable the activity and its adapter share.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  public ContactDestinationsSearchActivity_MembersInjector(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<DestinationSearchView> presenterProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider only fails
    // later when get() is called on it.
    assert baseActivityViewModelProvider != null;
    this.baseActivityViewModelProvider = baseActivityViewModelProvider;
    assert alertDialogInformationFactoryProvider != null;
    this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert baseActivitySubscriptionsProvider != null;
    this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
    assert loggedInViewModelProvider != null;
    this.loggedInViewModelProvider = loggedInViewModelProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * Takes the same seven providers in the same order as the constructor; swapping two arguments of
   * the same type would go unnoticed.
   */
  public static MembersInjector<ContactDestinationsSearchActivity> create(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<DestinationSearchView> presenterProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new ContactDestinationsSearchActivity_MembersInjector(
      baseActivityViewModelProvider,
      alertDialogInformationFactoryProvider,
      securedFlagObservableProvider,
      baseActivitySubscriptionsProvider,
      loggedInViewModelProvider,
      presenterProvider,
      disposablesProvider);
  }

  @Override
  public void injectMembers(ContactDestinationsSearchActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ContactDestinationsSearchActivity instance) {
    // Injecting into null fails at once with a message, instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, then presenter and disposables.
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
    instance.loggedInViewModel = loggedInViewModelProvider.get();
    instance.presenter = presenterProvider.get();
    instance.disposables = disposablesProvider.get();
  }
}
