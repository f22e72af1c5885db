/*
 * Fills the injected fields of ActivityDetailsActivity from six providers supplied at
 * construction. create is a static shortcut for the constructor. injectMembers delegates to
 * injectActivity, which calls get() on each provider once per injection and assigns the result to
 * the matching field. The last field set is activityDetailsViewModel, which onCreate reads right
 * after injection. The injector keeps no per-instance state, so one instance can serve several
 * activities.
 */
package de.torvatec.connected.lib.activity_screen.views.details;

import dagger.MembersInjector;

import de.torvatec.connected.lib.activity_screen.presentation.details.ArgumentsProvider;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;

import rx.Observable;

public final class ActivityDetailsActivityMembersInjector
    implements MembersInjector<ActivityDetailsActivity> {

  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  private final Provider<ArgumentsProvider> activityDetailsViewModelProvider;

  public ActivityDetailsActivityMembersInjector(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<ArgumentsProvider> activityDetailsViewModelProvider) {
    // These assertions run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later on get().
    assert baseActivityViewModelProvider != null;
    this.baseActivityViewModelProvider = baseActivityViewModelProvider;
    assert alertDialogInformationFactoryProvider != null;
    this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert baseActivitySubscriptionsProvider != null;
    this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
    assert loggedInViewModelProvider != null;
    this.loggedInViewModelProvider = loggedInViewModelProvider;
    assert activityDetailsViewModelProvider != null;
    this.activityDetailsViewModelProvider = activityDetailsViewModelProvider;
  }

  public static MembersInjector<ActivityDetailsActivity> create(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<ArgumentsProvider> activityDetailsViewModelProvider) {
    return new ActivityDetailsActivityMembersInjector(
        baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, activityDetailsViewModelProvider);
  }

  @Override
  public void injectMembers(ActivityDetailsActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ActivityDetailsActivity instance) {
    // A null instance is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs at injection time, so the activity receives whatever the provider yields
    // then; whether that object is shared or new depends on the provider.
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
    instance.loggedInViewModel = loggedInViewModelProvider.get();
    // ActivityDetailsActivity.onCreate reads this field immediately after injecting, so it must be
    // set by the time injection returns.
    instance.activityDetailsViewModel = activityDetailsViewModelProvider.get();
  }
}
