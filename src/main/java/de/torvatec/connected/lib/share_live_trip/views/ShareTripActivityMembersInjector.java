/*
 * Fills the injectable fields of a ShareTripActivity from eight providers, one provider per field.
 * The providers are fixed when the injector is built, either directly or through the static create
 * factory. Each injectMembers call reads every provider once and assigns the result, so each
 * provider's scope decides whether the activity gets a new object or a shared one. Both RxJava
 * generations appear here: an rx Observable and CompositeSubscription sit next to an io.reactivex
 * CompositeDisposable.
 */
package de.torvatec.connected.lib.share_live_trip.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.share_live_trip.ShareLiveTripViewModel;

import javax.inject.Provider;

import rx.Observable;

public final class ShareTripActivityMembersInjector implements MembersInjector<ShareTripActivity> {
  /**
   * Each provider is kept for the injector's lifetime and is queried again on every injection.
   */
  private final Provider<MainView> mainViewProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  private final Provider<ShareLiveTripViewModel> shareLiveTripViewModelProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public ShareTripActivityMembersInjector(
      Provider<MainView> mainViewProvider,
      Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<ShareLiveTripViewModel> shareLiveTripViewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
      Provider<IntentFactory> intentFactoryProvider) {  
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored and only fails later, when injectMembers calls get on it.
    assert mainViewProvider != null;
    this.mainViewProvider = mainViewProvider;  
    assert alertDialogConfigFactoryProvider != null;
    this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;  
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;  
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;  
    assert loggedInViewModelProvider != null;
    this.loggedInViewModelProvider = loggedInViewModelProvider;  
    assert shareLiveTripViewModelProvider != null;
    this.shareLiveTripViewModelProvider = shareLiveTripViewModelProvider;  
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;  
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  /**
   * Static factory equivalent to the constructor; it returns the instance typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ShareTripActivity> create(
      Provider<MainView> mainViewProvider,
      Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<ShareLiveTripViewModel> shareLiveTripViewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
      Provider<IntentFactory> intentFactoryProvider) {  
    return new ShareTripActivityMembersInjector(mainViewProvider, alertDialogConfigFactoryProvider, securedFlagObservableProvider, compositeSubscriptionProvider, loggedInViewModelProvider, shareLiveTripViewModelProvider, compositeDisposableProvider, intentFactoryProvider);
  }

  @Override
  public void injectMembers(ShareTripActivity instance) {  
    // A null activity is rejected before any provider is read, so no provider side effects happen
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider names and field names differ in places. The MainView provider fills
    // baseActivityViewModel, the alert dialog config factory fills alertDialogInformationFactory,
    // and further down the IntentFactory fills externalRouter.
    instance.baseActivityViewModel = mainViewProvider.get();  
    instance.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();  
    instance.securedFlagObservable = securedFlagObservableProvider.get();  
    // The subscription container goes to baseActivitySubscriptions and the separate disposable
    // container goes to disposables. They come from different providers and are not
    // interchangeable.
    instance.baseActivitySubscriptions = compositeSubscriptionProvider.get();  
    instance.loggedInViewModel = loggedInViewModelProvider.get();  
    instance.viewModel = shareLiveTripViewModelProvider.get();  
    instance.disposables = compositeDisposableProvider.get();  
    instance.externalRouter = intentFactoryProvider.get();
  }
}
