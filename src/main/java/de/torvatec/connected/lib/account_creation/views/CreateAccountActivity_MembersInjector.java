/*
 * Copies six dependencies from javax.inject providers into fields of a CreateAccountActivity.
 * create and the constructor only store the providers; injectMembers hands off to injectActivity,
 * which checks the target and then calls each provider's get once per call, assigning the results
 * directly to the activity's fields.
 */
package de.torvatec.connected.lib.account_creation.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.account_creation.presenter.AccountCreationViewContract;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Same shape as the confirmation injector, but the constructor takes disposablesProvider before
 * accountProvider; argument order in create must match.
 */
public final class CreateAccountActivity_MembersInjector
    implements MembersInjector<CreateAccountActivity> {
  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<CompositeSubscription> baseActivitySubscriptionsProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * Feeds the activity's viewModel field with an AccountCreationViewContract, the contract type
   * rather than the AccountCreationView used by the confirmation injector.
   */
  private final Provider<AccountCreationViewContract> accountProvider;

  public CreateAccountActivity_MembersInjector(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AccountCreationViewContract> accountProvider) {
    // Assertions only run when enabled for the JVM; without them a null provider is kept and fails
    // later with a NullPointerException at get.
    assert baseActivityViewModelProvider != null;
    this.baseActivityViewModelProvider = baseActivityViewModelProvider;
    assert alertDialogInformationFactoryProvider != null;
    this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert baseActivitySubscriptionsProvider != null;
    this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<CreateAccountActivity> create(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<AccountCreationViewContract> accountProvider) {
    // Builds a fresh injector on every call; nothing is cached between calls.
    return new CreateAccountActivity_MembersInjector(
        baseActivityViewModelProvider,
        alertDialogInformationFactoryProvider,
        securedFlagObservableProvider,
        baseActivitySubscriptionsProvider,
        disposablesProvider,
        accountProvider);
  }

  @Override
  public void injectMembers(CreateAccountActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(CreateAccountActivity instance) {
    // A null activity fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment order follows the constructor, so disposables is set before viewModel here; if a
    // get throws midway, earlier fields stay assigned and later ones keep their prior values.
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
    // Each injection asks the provider again, so whether two activities share a
    // CompositeDisposable depends on how that provider is scoped.
    instance.disposables = disposablesProvider.get();
    instance.viewModel = accountProvider.get();
  }
}
