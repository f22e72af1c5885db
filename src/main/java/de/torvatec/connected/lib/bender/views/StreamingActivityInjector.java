/*
 * Injection runs in two stages. Providers are captured once by create or the constructor. Each
 * later injectMembers or injectActivity call checks its target, then writes one get result per
 * provider onto the DebugStreamingActivity in field order. Nothing else is stored, so one injector
 * can serve many activities.
 */
package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.bender.debug.PlaybackController;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import javax.inject.Provider;

/**
 * Fills the fields of a DebugStreamingActivity from six providers, with PlaybackController as
 * its view model.
 */
public final class StreamingActivityInjector
  implements MembersInjector
{
  private final Provider<MainView> baseActivityViewModelProvider;
  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
  private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
  /**
   * Supplies the RxJava 1 CompositeSubscription written to baseActivitySubscriptions. Whether
   * activities share it depends on the provider's binding.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
  private final Provider<LoggedInViewModel> loggedInViewModelProvider;
  private final Provider<PlaybackController> viewModelProvider;
  
  /**
   * Bridges the untyped MembersInjector method. The cast throws ClassCastException for a non-null
   * argument of another type.
   */
  @Override
  public void injectMembers(Object instance)
  {
    injectActivity((DebugStreamingActivity)instance);
  }
  
  /**
   * Null providers are caught only when assertions are enabled. Otherwise they are stored and the
   * failure moves to the first injection.
   */
  public StreamingActivityInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<PlaybackController> viewModelProvider)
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
   * Builds a new injector on each call, typed for DebugStreamingActivity.
   */
  public static MembersInjector<DebugStreamingActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<PlaybackController> viewModelProvider)
  {
    return new StreamingActivityInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider);
  }
  
  public void injectActivity(DebugStreamingActivity activity)
  {
    // Null reaches here from either entry point and is rejected before any provider runs.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.baseActivityViewModel = this.baseActivityViewModelProvider.get();
    activity.alertDialogInformationFactory = this.alertDialogInformationFactoryProvider.get();
    activity.securedFlagObservable = this.securedFlagObservableProvider.get();
    activity.baseActivitySubscriptions = this.baseActivitySubscriptionsProvider.get();
    activity.loggedInViewModel = this.loggedInViewModelProvider.get();
    // PlaybackController goes in last, so an earlier get that throws leaves this field at its
    // previous value.
    activity.viewModel = this.viewModelProvider.get();
  }
}
