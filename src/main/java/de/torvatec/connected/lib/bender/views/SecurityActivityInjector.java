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
  private final Provider<MainView> commonProvider;
  private final Provider<AlertDialogConfigFactory> dialogFactoryProvider;
  private final Provider<rx.Observable<Boolean>> loginStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> rxBusProvider;
  private final Provider<LoggedInViewModel> userProvider;
  private final Provider<SecureFlag> featureProvider;
  
  @Override
  public void injectMembers(Object instance)
  {
    // Throws ClassCastException if given anything but a DebugSecurityActivity.
    injectActivity((DebugSecurityActivity)instance);
  }
  
  public SecurityActivityInjector(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider, Provider<rx.Observable<Boolean>> loginStateProvider, Provider<rx.subscriptions.CompositeSubscription> rxBusProvider, Provider<LoggedInViewModel> userProvider, Provider<SecureFlag> featureProvider)
  {
    // Asserts only; with assertions off a null provider is stored without complaint.
    assert (commonProvider != null);
    this.commonProvider = commonProvider;
    assert (dialogFactoryProvider != null);
    this.dialogFactoryProvider = dialogFactoryProvider;
    assert (loginStateProvider != null);
    this.loginStateProvider = loginStateProvider;
    assert (rxBusProvider != null);
    this.rxBusProvider = rxBusProvider;
    assert (userProvider != null);
    this.userProvider = userProvider;
    assert (featureProvider != null);
    this.featureProvider = featureProvider;
  }
  
  /**
   * Typed factory over the raw constructor.
   */
  public static MembersInjector<DebugSecurityActivity> create(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider, Provider<rx.Observable<Boolean>> loginStateProvider, Provider<rx.subscriptions.CompositeSubscription> rxBusProvider, Provider<LoggedInViewModel> userProvider, Provider<SecureFlag> featureProvider)
  {
    return new SecurityActivityInjector(commonProvider, dialogFactoryProvider, loginStateProvider, rxBusProvider, userProvider, featureProvider);
  }
  
  public void injectActivity(DebugSecurityActivity activity)
  {
    // Refuses a null target with a NullPointerException before any injection.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; a failing provider stops the rest from being set.
    activity.baseActivityViewModel = this.commonProvider.get();
    activity.alertDialogInformationFactory = this.dialogFactoryProvider.get();
    activity.securedFlagObservable = this.loginStateProvider.get();
    activity.baseActivitySubscriptions = this.rxBusProvider.get();
    activity.loggedInViewModel = this.userProvider.get();
    activity.viewModel = this.featureProvider.get();
  }
}
