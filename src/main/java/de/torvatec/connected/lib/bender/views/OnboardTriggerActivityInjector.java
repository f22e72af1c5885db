/*
 * Sets six fields on a DebugOnboardTriggerActivity, with DebugActionHandler as its view model,
 * from providers captured at construction. Control enters through injectMembers or directly
 * through injectActivity, and both end in one get call per provider. The injector keeps no state
 * besides the six provider references.
 */
package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.bender.debug.DebugActionHandler;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import javax.inject.Provider;

public final class OnboardTriggerActivityInjector
  implements MembersInjector
{
  /**
   * Read only in injectActivity. The provider decides whether repeated injections share one
   * MainView or receive a new one each time.
   */
  private final Provider<MainView> baseActivityViewModelProvider;
  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
  private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
  private final Provider<LoggedInViewModel> loggedInViewModelProvider;
  private final Provider<DebugActionHandler> viewModelProvider;
  
  /**
   * Casts the untyped argument, so passing any other non-null type throws ClassCastException
   * before any provider is touched; null falls through to the check in injectActivity.
   */
  @Override
  public void injectMembers(Object instance)
  {
    injectActivity((DebugOnboardTriggerActivity)instance);
  }
  
  /**
   * Requires non-null providers, but the asserts only run with assertions enabled. Without them a
   * null slips through here and fails on the first injection instead.
   */
  public OnboardTriggerActivityInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<DebugActionHandler> viewModelProvider)
  {
    assert (baseActivityViewModelProvider != null);
    this.baseActivityViewModelProvider = baseActivityViewModelProvider;
    assert (alertDialogInformationFactoryProvider != null);
    this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
    assert (securedFlagObservableProvider != null);
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert (baseActivitySubscriptionsProvider != null);
    this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
    assert (loggedInViewModelProvider != null);
    this.loggedInViewModelProvider = loggedInViewModelProvider;
    assert (viewModelProvider != null);
    this.viewModelProvider = viewModelProvider;
  }
  
  /**
   * Factory that forwards to the constructor and exposes the result as a MembersInjector of
   * DebugOnboardTriggerActivity.
   */
  public static MembersInjector<DebugOnboardTriggerActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<DebugActionHandler> viewModelProvider)
  {
    return new OnboardTriggerActivityInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider);
  }
  
  public void injectActivity(DebugOnboardTriggerActivity activity)
  {
    // Null is rejected before any get call, so no provider work is done for it.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.baseActivityViewModel = this.baseActivityViewModelProvider.get();
    activity.alertDialogInformationFactory = this.alertDialogInformationFactoryProvider.get();
    activity.securedFlagObservable = this.securedFlagObservableProvider.get();
    activity.baseActivitySubscriptions = this.baseActivitySubscriptionsProvider.get();
    activity.loggedInViewModel = this.loggedInViewModelProvider.get();
    // The view model is assigned last, so a failure in an earlier get leaves it at its previous
    // value.
    activity.viewModel = this.viewModelProvider.get();
  }
}
