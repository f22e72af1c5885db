package de.torvatec.connected.lib.account_creation.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.account_creation.presenter.AccountCreationView;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Copies six providers into AccountConfirmationActivity fields; each field gets a fresh b() result
 * on every injection.
 */
public final class AccountConfirmationActivity_MembersInjector
    implements MembersInjector<AccountConfirmationActivity> {
  private final Provider<MainView> navigatorProvider;

  private final Provider<AlertDialogConfigFactory> trackerProvider;

  private final Provider<Observable<Boolean>> connectivityRelayProvider;

  private final Provider<CompositeSubscription> loadingRelayProvider;

  private final Provider<AccountCreationView> accountProvider;

  private final Provider<CompositeDisposable> eventBusProvider;

  /**
   * The asserts only run with assertions enabled, so a null provider normally surfaces later as a
   * NullPointerException inside injectActivity.
   */
  public AccountConfirmationActivity_MembersInjector(
      Provider<MainView> navigatorProvider,
      Provider<AlertDialogConfigFactory> trackerProvider,
      Provider<Observable<Boolean>> connectivityRelayProvider,
      Provider<CompositeSubscription> loadingRelayProvider,
      Provider<AccountCreationView> accountProvider,
      Provider<CompositeDisposable> eventBusProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert connectivityRelayProvider != null;
    this.connectivityRelayProvider = connectivityRelayProvider;
    assert loadingRelayProvider != null;
    this.loadingRelayProvider = loadingRelayProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AccountConfirmationActivity> create(
      Provider<MainView> navigatorProvider,
      Provider<AlertDialogConfigFactory> trackerProvider,
      Provider<Observable<Boolean>> connectivityRelayProvider,
      Provider<CompositeSubscription> loadingRelayProvider,
      Provider<AccountCreationView> accountProvider,
      Provider<CompositeDisposable> eventBusProvider) {
    return new AccountConfirmationActivity_MembersInjector(
        navigatorProvider,
        trackerProvider,
        connectivityRelayProvider,
        loadingRelayProvider,
        accountProvider,
        eventBusProvider);
  }

  @Override
  public void injectMembers(AccountConfirmationActivity instance) {
    injectActivity(instance);
  }

  /**
   * A null instance fails fast with a NullPointerException before any provider is called.
   */
  public void injectActivity(AccountConfirmationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider names do not match the fields they fill; go by the field assigned, not the
    // provider's name.
    instance.baseActivityViewModel = navigatorProvider.get();
    instance.alertDialogInformationFactory = trackerProvider.get();
    instance.securedFlagObservable = connectivityRelayProvider.get();
    instance.baseActivitySubscriptions = loadingRelayProvider.get();
    // viewModel is typed as AccountCreationView here, unlike CreateAccountActivity, which takes
    // AccountCreationViewContract.
    instance.viewModel = accountProvider.get();
    instance.disposables = eventBusProvider.get();
  }
}
