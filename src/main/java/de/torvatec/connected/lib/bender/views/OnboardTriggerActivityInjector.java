package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.bender.debug.DebugActionHandler;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import javax.inject.Provider;

/**
 * Fills the fields of a DebugOnboardTriggerActivity; same six shared fields as the other activity
 * injectors, with DebugActionHandler as the view model.
 */
public final class OnboardTriggerActivityInjector
  implements MembersInjector
{
  private final Provider<MainView> commonProvider;
  private final Provider<AlertDialogConfigFactory> dialogFactoryProvider;
  private final Provider<rx.Observable<Boolean>> loginStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> rxBusProvider;
  private final Provider<LoggedInViewModel> userProvider;
  private final Provider<DebugActionHandler> featureProvider;
  
  @Override
  public void injectMembers(Object instance)
  {
    // Passing any other type throws ClassCastException here, since the raw interface takes Object.
    injectActivity((DebugOnboardTriggerActivity)instance);
  }
  
  public OnboardTriggerActivityInjector(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider, Provider<rx.Observable<Boolean>> loginStateProvider, Provider<rx.subscriptions.CompositeSubscription> rxBusProvider, Provider<LoggedInViewModel> userProvider, Provider<DebugActionHandler> featureProvider)
  {
    // Asserts are skipped unless enabled, so a null provider is not caught here in normal runs.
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
   * Typed entry point; the constructor alone yields only a raw MembersInjector.
   */
  public static MembersInjector<DebugOnboardTriggerActivity> create(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider, Provider<rx.Observable<Boolean>> loginStateProvider, Provider<rx.subscriptions.CompositeSubscription> rxBusProvider, Provider<LoggedInViewModel> userProvider, Provider<DebugActionHandler> featureProvider)
  {
    return new OnboardTriggerActivityInjector(commonProvider, dialogFactoryProvider, loginStateProvider, rxBusProvider, userProvider, featureProvider);
  }
  
  public void injectActivity(DebugOnboardTriggerActivity activity)
  {
    // Rejects a null target before any provider is asked for a value.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are read in field order; one throwing leaves the earlier fields set and the later
    // ones untouched.
    activity.baseActivityViewModel = this.commonProvider.get();
    activity.alertDialogInformationFactory = this.dialogFactoryProvider.get();
    activity.securedFlagObservable = this.loginStateProvider.get();
    activity.baseActivitySubscriptions = this.rxBusProvider.get();
    activity.loggedInViewModel = this.userProvider.get();
    activity.viewModel = this.featureProvider.get();
  }
}
