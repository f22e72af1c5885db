/*
 * Dependency flow runs one way. Providers are captured once by create or the constructor. Each
 * call to injectMembers or injectActivity then pulls a value from every provider in turn and
 * writes it onto the activity. The injector holds no state beyond those six references, so one
 * instance can serve any number of activities.
 */
package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.bender.debug.DebugFlag;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import javax.inject.Provider;

/**
 * Fills the fields of a DebugRemoteSoftwareUpdateActivity from six providers, with
 * DebugFlag as its view model.
 */
public final class RemoteSoftwareUpdateActivityInjector
  implements MembersInjector
{
  /**
   * None of the provider fields change after construction, and injectActivity is the only place
   * that calls get on them.
   */
  private final Provider<MainView> baseActivityViewModelProvider;
  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
  private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
  private final Provider<LoggedInViewModel> loggedInViewModelProvider;
  private final Provider<DebugFlag> viewModelProvider;
  
  /**
   * Untyped entry point. The cast throws ClassCastException for any non-null object that is not a
   * DebugRemoteSoftwareUpdateActivity.
   */
  @Override
  public void injectMembers(Object instance)
  {
    injectActivity((DebugRemoteSoftwareUpdateActivity)instance);
  }
  
  /**
   * The non-null checks are plain asserts, so they take effect only when assertions are enabled.
   * Otherwise a null provider is accepted and the NullPointerException appears at injection time.
   */
  public RemoteSoftwareUpdateActivityInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<DebugFlag> viewModelProvider)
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
   * Returns a new injector on every call, typed for DebugRemoteSoftwareUpdateActivity.
   */
  public static MembersInjector<DebugRemoteSoftwareUpdateActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<DebugFlag> viewModelProvider)
  {
    return new RemoteSoftwareUpdateActivityInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider);
  }
  
  public void injectActivity(DebugRemoteSoftwareUpdateActivity activity)
  {
    // Guards the direct injectActivity path, and also the injectMembers path when that method is
    // given null.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow declaration order, so an exception from any get leaves the later fields
    // untouched.
    activity.baseActivityViewModel = this.baseActivityViewModelProvider.get();
    activity.alertDialogInformationFactory = this.alertDialogInformationFactoryProvider.get();
    activity.securedFlagObservable = this.securedFlagObservableProvider.get();
    activity.baseActivitySubscriptions = this.baseActivitySubscriptionsProvider.get();
    activity.loggedInViewModel = this.loggedInViewModelProvider.get();
    activity.viewModel = this.viewModelProvider.get();
  }
}
