/*
 * Copies six dependencies into the fields of a DebugOnboardRenderActivity, each taken from a
 * javax.inject Provider held since construction. The injector is built through create or the
 * constructor. Activities are then handed to injectMembers, which only casts and delegates to
 * injectActivity. Each injection calls get once per provider, so the activity receives whatever
 * instance each binding yields at that moment.
 */
package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.bender.debug.DebugImageView;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import javax.inject.Provider;

public final class OnboardRenderActivityInjector
  implements MembersInjector
{
  private final Provider<MainView> baseActivityViewModelProvider;
  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
  private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
  private final Provider<LoggedInViewModel> loggedInViewModelProvider;
  private final Provider<DebugImageView> viewModelProvider;
  
  /**
   * Serves the raw MembersInjector contract. A non-null object of another type fails the cast with
   * ClassCastException, while null passes the cast and reaches the null check in injectActivity.
   */
  @Override
  public void injectMembers(Object instance)
  {
    injectActivity((DebugOnboardRenderActivity)instance);
  }
  
  /**
   * Every argument must be non-null. The asserts check this only when assertions are enabled;
   * otherwise a null provider is stored and surfaces as a NullPointerException when injectActivity
   * calls get on it.
   */
  public OnboardRenderActivityInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<DebugImageView> viewModelProvider)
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
   * Takes the same arguments as the constructor, but the result is typed for
   * DebugOnboardRenderActivity so callers need no cast.
   */
  public static MembersInjector<DebugOnboardRenderActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<DebugImageView> viewModelProvider)
  {
    return new OnboardRenderActivityInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider);
  }
  
  public void injectActivity(DebugOnboardRenderActivity activity)
  {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If a get call throws, the fields set before it
    // keep their new values and the rest keep their old ones.
    activity.baseActivityViewModel = this.baseActivityViewModelProvider.get();
    activity.alertDialogInformationFactory = this.alertDialogInformationFactoryProvider.get();
    activity.securedFlagObservable = this.securedFlagObservableProvider.get();
    activity.baseActivitySubscriptions = this.baseActivitySubscriptionsProvider.get();
    activity.loggedInViewModel = this.loggedInViewModelProvider.get();
    activity.viewModel = this.viewModelProvider.get();
  }
}
