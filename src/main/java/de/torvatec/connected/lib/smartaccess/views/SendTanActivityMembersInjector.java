/*
 * Fills the five injected fields of a SmartAccessSendTanActivity from providers held since
 * construction. Each injectMembers call reads every provider anew and assigns the values in field
 * order. A caller therefore gets whatever instance each provider binding returns at that moment.
 */
package de.torvatec.connected.lib.smartaccess.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import javax.inject.Provider;

public final class SendTanActivityMembersInjector implements MembersInjector<SmartAccessSendTanActivity> {
  private final Provider<MainView> mainViewProvider;
  private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;
  private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  public SendTanActivityMembersInjector(Provider<MainView> mainViewProvider,
      Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
      Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider) {
    // Null checks here only fire with JVM assertions enabled; otherwise a null provider surfaces
    // later as an exception inside injectActivity.
    assert mainViewProvider != null;
    this.mainViewProvider = mainViewProvider;
    assert alertDialogConfigFactoryProvider != null;
    this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert baseActivitySubscriptionsProvider != null;
    this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
    assert loggedInViewModelProvider != null;
    this.loggedInViewModelProvider = loggedInViewModelProvider;
  }

  /**
   * Factory that simply forwards to the constructor; callers get the instance through the
   * MembersInjector interface.
   */
  public static MembersInjector<SmartAccessSendTanActivity> create(Provider<MainView> mainViewProvider,
      Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
      Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider) {
    return new SendTanActivityMembersInjector(mainViewProvider, alertDialogConfigFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider);
  }

  @Override
  public void injectMembers(SmartAccessSendTanActivity instance) {
    // The interface entry point; all work happens in injectActivity, which can also be called
    // directly.
    injectActivity(instance);
  }

  public void injectActivity(SmartAccessSendTanActivity activity) {
    // A null target fails fast with a NullPointerException before any provider's get() runs.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The MainView goes into baseActivityViewModel and the AlertDialogConfigFactory into
    // alertDialogInformationFactory; keep these pairings when the field or provider lists change,
    // since constructor order and assignment order must stay aligned.
    activity.baseActivityViewModel = mainViewProvider.get();
    activity.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
    activity.securedFlagObservable = securedFlagObservableProvider.get();
    activity.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
    activity.loggedInViewModel = loggedInViewModelProvider.get();
  }
}
