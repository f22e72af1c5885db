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
 * Same shape as the confirmation injector, but the constructor takes eventBusProvider before
 * accountProvider; argument order in create must match.
 */
public final class CreateAccountActivity_MembersInjector
    implements MembersInjector<CreateAccountActivity> {
  private final Provider<MainView> navigatorProvider;

  private final Provider<AlertDialogConfigFactory> trackerProvider;

  private final Provider<Observable<Boolean>> connectivityRelayProvider;

  private final Provider<CompositeSubscription> loadingRelayProvider;

  private final Provider<CompositeDisposable> eventBusProvider;

  private final Provider<AccountCreationViewContract> accountProvider;

  public CreateAccountActivity_MembersInjector(
      Provider<MainView> navigatorProvider,
      Provider<AlertDialogConfigFactory> trackerProvider,
      Provider<Observable<Boolean>> connectivityRelayProvider,
      Provider<CompositeSubscription> loadingRelayProvider,
      Provider<CompositeDisposable> eventBusProvider,
      Provider<AccountCreationViewContract> accountProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert connectivityRelayProvider != null;
    this.connectivityRelayProvider = connectivityRelayProvider;
    assert loadingRelayProvider != null;
    this.loadingRelayProvider = loadingRelayProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<CreateAccountActivity> create(
      Provider<MainView> navigatorProvider,
      Provider<AlertDialogConfigFactory> trackerProvider,
      Provider<Observable<Boolean>> connectivityRelayProvider,
      Provider<CompositeSubscription> loadingRelayProvider,
      Provider<CompositeDisposable> eventBusProvider,
      Provider<AccountCreationViewContract> accountProvider) {
    return new CreateAccountActivity_MembersInjector(
        navigatorProvider,
        trackerProvider,
        connectivityRelayProvider,
        loadingRelayProvider,
        eventBusProvider,
        accountProvider);
  }

  @Override
  public void injectMembers(CreateAccountActivity instance) {
    injectActivity(instance);
  }

  /**
   * Null check comes first so no provider is invoked for a missing target.
   */
  public void injectActivity(CreateAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseActivityViewModel = navigatorProvider.get();
    instance.alertDialogInformationFactory = trackerProvider.get();
    instance.securedFlagObservable = connectivityRelayProvider.get();
    instance.baseActivitySubscriptions = loadingRelayProvider.get();
    // disposables is assigned before viewModel here, mirroring the constructor parameter order.
    instance.disposables = eventBusProvider.get();
    instance.viewModel = accountProvider.get();
  }
}
