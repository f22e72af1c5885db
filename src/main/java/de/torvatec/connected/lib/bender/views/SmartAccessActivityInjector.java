/*
 * Fills seven fields of a DebugSmartAccessActivity, each from its own Provider. Five are the same
 * dependencies the other injectors in this package set, plus a DebugInfoViewModel as view model
 * and a PreconditionHandler. Providers are captured once through create or the constructor. Every
 * call to injectMembers or injectActivity then asks each of them for a value in field order and
 * writes it onto the activity.
 */
package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.bender.debug.DebugInfoViewModel;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import javax.inject.Provider;

public final class SmartAccessActivityInjector
  implements MembersInjector
{
  private final Provider<MainView> baseActivityViewModelProvider;
  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
  private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
  private final Provider<LoggedInViewModel> loggedInViewModelProvider;
  private final Provider<DebugInfoViewModel> viewModelProvider;
  /**
   * This is the extra provider beyond the six-field injectors. It feeds the activity's
   * preconditionHandler field, which is written last.
   */
  private final Provider<PreconditionHandler> preconditionHandlerProvider;
  
  /**
   * Casts the raw argument to DebugSmartAccessActivity. Another non-null type throws
   * ClassCastException, and null goes on to the null check.
   */
  @Override
  public void injectMembers(Object instance)
  {
    injectActivity((DebugSmartAccessActivity)instance);
  }
  
  /**
   * Seven non-null providers are expected. The asserts verify that only when assertions are
   * enabled; without them a null is stored and fails on the first get.
   */
  public SmartAccessActivityInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<DebugInfoViewModel> viewModelProvider, Provider<PreconditionHandler> preconditionHandlerProvider)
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
    assert (preconditionHandlerProvider != null);
    this.preconditionHandlerProvider = preconditionHandlerProvider;
  }
  
  /**
   * Static factory taking the constructor's seven arguments, with the result typed for
   * DebugSmartAccessActivity.
   */
  public static MembersInjector<DebugSmartAccessActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<DebugInfoViewModel> viewModelProvider, Provider<PreconditionHandler> preconditionHandlerProvider)
  {
    return new SmartAccessActivityInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider, preconditionHandlerProvider);
  }
  
  public void injectActivity(DebugSmartAccessActivity activity)
  {
    // Throws before any provider is queried, so no get call is made for a null target.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.baseActivityViewModel = this.baseActivityViewModelProvider.get();
    activity.alertDialogInformationFactory = this.alertDialogInformationFactoryProvider.get();
    activity.securedFlagObservable = this.securedFlagObservableProvider.get();
    activity.baseActivitySubscriptions = this.baseActivitySubscriptionsProvider.get();
    activity.loggedInViewModel = this.loggedInViewModelProvider.get();
    activity.viewModel = this.viewModelProvider.get();
    // If an earlier get throws, this assignment never runs and preconditionHandler keeps its
    // previous value.
    activity.preconditionHandler = this.preconditionHandlerProvider.get();
  }
}
