/*
 * Wires a DebugSecurityActivity in two steps. A caller builds the injector once from the six
 * providers. It then passes activities to injectMembers or injectActivity, which check the target
 * and write one get result from each provider onto it.
 */
package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.bender.debug.SecureFlag;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import javax.inject.Provider;

/**
 * Fills the fields of a DebugSecurityActivity from six providers, with SecureFlag as
 * its view model.
 */
public final class SecurityActivityInjector
  implements MembersInjector
{
  private final Provider<MainView> baseActivityViewModelProvider;
  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
  private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
  private final Provider<LoggedInViewModel> loggedInViewModelProvider;
  /**
   * Yields the SecureFlag placed in the activity's viewModel field, which is the last field
   * written.
   */
  private final Provider<SecureFlag> viewModelProvider;
  
  /**
   * Casts to DebugSecurityActivity and delegates. A mismatched type throws ClassCastException, and
   * null reaches the explicit NullPointerException in injectActivity.
   */
  @Override
  public void injectMembers(Object instance)
  {
    injectActivity((DebugSecurityActivity)instance);
  }
  
  /**
   * Stores each provider as given. The asserts guard against null only when the JVM enables
   * assertions, so in other runs a null is kept and breaks the first injection.
   */
  public SecurityActivityInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<SecureFlag> viewModelProvider)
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
   * Factory equivalent to the constructor, with the result typed for DebugSecurityActivity.
   */
  public static MembersInjector<DebugSecurityActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<SecureFlag> viewModelProvider)
  {
    return new SecurityActivityInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider);
  }
  
  public void injectActivity(DebugSecurityActivity activity)
  {
    // Fails fast on null before any provider is asked for a value.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Six get calls run in field order, one per provider, each time an activity is injected. None
    // of the results is cached here.
    activity.baseActivityViewModel = this.baseActivityViewModelProvider.get();
    activity.alertDialogInformationFactory = this.alertDialogInformationFactoryProvider.get();
    activity.securedFlagObservable = this.securedFlagObservableProvider.get();
    activity.baseActivitySubscriptions = this.baseActivitySubscriptionsProvider.get();
    activity.loggedInViewModel = this.loggedInViewModelProvider.get();
    activity.viewModel = this.viewModelProvider.get();
  }
}
