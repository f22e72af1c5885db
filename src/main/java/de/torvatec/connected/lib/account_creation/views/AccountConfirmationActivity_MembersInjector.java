/*
 * Copies six dependencies from javax.inject providers into fields of an
 * AccountConfirmationActivity. The static create method and the constructor only store the
 * providers, and nothing is fetched until injectMembers runs and hands off to injectActivity. That
 * method checks the target, then asks each provider for a value once per call and writes it
 * straight into the activity's fields, so those fields must be reachable from this class.
 */
package de.torvatec.connected.lib.account_creation.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.account_creation.presenter.AccountCreationView;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class AccountConfirmationActivity_MembersInjector
    implements MembersInjector<AccountConfirmationActivity> {
  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<CompositeSubscription> baseActivitySubscriptionsProvider;

  /**
   * Supplies the activity's viewModel field, not a field named after the provider.
   */
  private final Provider<AccountCreationView> accountProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public AccountConfirmationActivity_MembersInjector(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<AccountCreationView> accountProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    // These assert statements only run when Java assertions are enabled; otherwise a null provider
    // is stored and surfaces later as a NullPointerException at its get call.
    assert baseActivityViewModelProvider != null;
    this.baseActivityViewModelProvider = baseActivityViewModelProvider;
    assert alertDialogInformationFactoryProvider != null;
    this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert baseActivitySubscriptionsProvider != null;
    this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<AccountConfirmationActivity> create(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<AccountCreationView> accountProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    // Returns a new injector on every call; no instance is cached.
    return new AccountConfirmationActivity_MembersInjector(
        baseActivityViewModelProvider,
        alertDialogInformationFactoryProvider,
        securedFlagObservableProvider,
        baseActivitySubscriptionsProvider,
        accountProvider,
        disposablesProvider);
  }

  @Override
  public void injectMembers(AccountConfirmationActivity instance) {
    // Does nothing beyond injectActivity, so both entry points behave the same.
    injectActivity(instance);
  }

  public void injectActivity(AccountConfirmationActivity instance) {
    // A null activity is rejected before any provider is touched, so no get call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order; if a provider's get throws, the fields before it are
    // already set and the rest keep their prior values.
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
    instance.viewModel = accountProvider.get();
    instance.disposables = disposablesProvider.get();
  }
}
