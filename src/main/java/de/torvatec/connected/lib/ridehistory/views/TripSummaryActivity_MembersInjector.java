/*
 * Dagger member injector for TripSummaryActivity. It holds six providers and, in injectMembers,
 * writes one value from each provider into a field of the activity. The providers are fixed once,
 * through the constructor or create, and read on every injection. Whether a call gets a new object
 * or a shared one therefore depends on each provider's scope.
 */
package de.torvatec.connected.lib.ridehistory.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ridehistory.util.RideHistoryUriParser;
import javax.inject.Provider;

public final class TripSummaryActivity_MembersInjector implements MembersInjector<TripSummaryActivity> {
  /**
   * Feeds the baseActivityViewModel field.
   */
  private final Provider<MainView> mainViewProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

  /**
   * Supplies the Observable of Boolean stored as securedFlagObservable.
   */
  private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  /**
   * Supplies the value stored in the field tripIdAdapter.
   */
  private final Provider<RideHistoryUriParser> uriParserProvider;

  public TripSummaryActivity_MembersInjector(Provider<MainView> mainViewProvider,
      Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
      Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<RideHistoryUriParser> uriParserProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider shows up later as a
    // NullPointerException in injectMembers.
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
    assert uriParserProvider != null;
    this.uriParserProvider = uriParserProvider;
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<TripSummaryActivity> create(
      Provider<MainView> mainViewProvider,
      Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
      Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<RideHistoryUriParser> uriParserProvider) {
    return new TripSummaryActivity_MembersInjector(mainViewProvider, alertDialogConfigFactoryProvider, securedFlagObservableProvider, compositeSubscriptionProvider, loggedInViewModelProvider, uriParserProvider);
  }

  @Override
  public void injectMembers(TripSummaryActivity instance) {
    // A null target fails at once instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Several provider names differ from the fields they fill. The main view goes to
    // baseActivityViewModel, the dialog config factory to alertDialogInformationFactory, the
    // subscription set to baseActivitySubscriptions, and the URI parser to tripIdAdapter. Match
    // providers to fields by these assignments rather than by name.
    instance.baseActivityViewModel = mainViewProvider.get();
    instance.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = compositeSubscriptionProvider.get();
    instance.loggedInViewModel = loggedInViewModelProvider.get();
    instance.tripIdAdapter = uriParserProvider.get();
  }
}
