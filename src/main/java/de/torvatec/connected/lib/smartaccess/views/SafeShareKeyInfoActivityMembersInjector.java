/*
 * Copies dependencies into the public fields of a SmartAccessSafeShareKeyInfoActivity. Six
 * providers are stored once at construction, and each injectMembers call reads every provider
 * again through get(). The results are assigned straight to the activity's fields, so whether two
 * activities share an instance depends on how each provider is bound. Injection must happen before
 * the activity reads any of these fields.
 */
package de.torvatec.connected.lib.smartaccess.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.settings.speed.SpeedFormatter;
import javax.inject.Provider;

public final class SafeShareKeyInfoActivityMembersInjector implements MembersInjector<SmartAccessSafeShareKeyInfoActivity> {
  private final Provider<MainView> mainViewProvider;
  private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;
  private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
  private final Provider<LoggedInViewModel> loggedInViewModelProvider;
  private final Provider<SpeedFormatter> speedConverterProvider;

  public SafeShareKeyInfoActivityMembersInjector(Provider<MainView> mainViewProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<SpeedFormatter> speedConverterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // as is and the failure moves to the first injectActivity call.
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
    assert speedConverterProvider != null;
    this.speedConverterProvider = speedConverterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SmartAccessSafeShareKeyInfoActivity> create(Provider<MainView> mainViewProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<SpeedFormatter> speedConverterProvider) {
    return new SafeShareKeyInfoActivityMembersInjector(mainViewProvider, alertDialogConfigFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, speedConverterProvider);
  }

  @Override
  public void injectMembers(SmartAccessSafeShareKeyInfoActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(SmartAccessSafeShareKeyInfoActivity activity) {
    // Rejects null before touching any provider, so no provider is read for a missing target.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in declaration order; if one get() throws, earlier fields stay set and later
    // ones stay unset.
    activity.baseActivityViewModel = mainViewProvider.get();
    activity.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
    activity.securedFlagObservable = securedFlagObservableProvider.get();
    activity.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
    activity.loggedInViewModel = loggedInViewModelProvider.get();
    // The SpeedFormatter lands in the field named speedConverter; the field name and the type
    // differ, so search by the field name when tracing its use.
    activity.speedConverter = speedConverterProvider.get();
  }
}
