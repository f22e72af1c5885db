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
  private final Provider<MainView> commonProvider;
  private final Provider<AlertDialogConfigFactory> dialogFactoryProvider;
  private final Provider<rx.Observable<Boolean>> loginStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> rxBusProvider;
  private final Provider<LoggedInViewModel> userProvider;
  private final Provider<DebugFlag> featureProvider;
  
  @Override
  public void injectMembers(Object instance)
  {
    // Any other instance type throws ClassCastException, as the raw interface accepts Object.
    injectActivity((DebugRemoteSoftwareUpdateActivity)instance);
  }
  
  public RemoteSoftwareUpdateActivityInjector(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider, Provider<rx.Observable<Boolean>> loginStateProvider, Provider<rx.subscriptions.CompositeSubscription> rxBusProvider, Provider<LoggedInViewModel> userProvider, Provider<DebugFlag> featureProvider)
  {
    // Null checks here are asserts, active only with assertions on; otherwise a null provider
    // surfaces at get().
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
   * Static factory that gives callers the typed MembersInjector.
   */
  public static MembersInjector<DebugRemoteSoftwareUpdateActivity> create(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider, Provider<rx.Observable<Boolean>> loginStateProvider, Provider<rx.subscriptions.CompositeSubscription> rxBusProvider, Provider<LoggedInViewModel> userProvider, Provider<DebugFlag> featureProvider)
  {
    return new RemoteSoftwareUpdateActivityInjector(commonProvider, dialogFactoryProvider, loginStateProvider, rxBusProvider, userProvider, featureProvider);
  }
  
  public void injectActivity(DebugRemoteSoftwareUpdateActivity activity)
  {
    // A null activity is refused before any provider is touched.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() per field on every call; an exception partway leaves the activity half filled.
    activity.baseActivityViewModel = this.commonProvider.get();
    activity.alertDialogInformationFactory = this.dialogFactoryProvider.get();
    activity.securedFlagObservable = this.loginStateProvider.get();
    activity.baseActivitySubscriptions = this.rxBusProvider.get();
    activity.loggedInViewModel = this.userProvider.get();
    activity.viewModel = this.featureProvider.get();
  }
}
