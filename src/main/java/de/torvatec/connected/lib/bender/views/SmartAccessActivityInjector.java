package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.bender.debug.DebugInfoViewModel;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import javax.inject.Provider;

/**
 * Fills a DebugSmartAccessActivity; unlike most siblings it takes a seventh provider for the
 * PreconditionHandler.
 */
public final class SmartAccessActivityInjector
  implements MembersInjector
{
  private final Provider<MainView> commonProvider;
  private final Provider<AlertDialogConfigFactory> dialogFactoryProvider;
  private final Provider<rx.Observable<Boolean>> loginStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> rxBusProvider;
  private final Provider<LoggedInViewModel> userProvider;
  private final Provider<DebugInfoViewModel> featureProvider;
  private final Provider<PreconditionHandler> serviceProvider;
  
  @Override
  public void injectMembers(Object instance)
  {
    // Non-DebugSmartAccessActivity input throws ClassCastException here.
    injectActivity((DebugSmartAccessActivity)instance);
  }
  
  /**
   * Argument order must match create() and the field order; the two have to change together.
   */
  public SmartAccessActivityInjector(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider, Provider<rx.Observable<Boolean>> loginStateProvider, Provider<rx.subscriptions.CompositeSubscription> rxBusProvider, Provider<LoggedInViewModel> userProvider, Provider<DebugInfoViewModel> featureProvider, Provider<PreconditionHandler> serviceProvider)
  {
    // These asserts run only when assertions are enabled.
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
    assert (serviceProvider != null);
    this.serviceProvider = serviceProvider;
  }
  
  public static MembersInjector<DebugSmartAccessActivity> create(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider, Provider<rx.Observable<Boolean>> loginStateProvider, Provider<rx.subscriptions.CompositeSubscription> rxBusProvider, Provider<LoggedInViewModel> userProvider, Provider<DebugInfoViewModel> featureProvider, Provider<PreconditionHandler> serviceProvider)
  {
    return new SmartAccessActivityInjector(commonProvider, dialogFactoryProvider, loginStateProvider, rxBusProvider, userProvider, featureProvider, serviceProvider);
  }
  
  /**
   * Null is rejected before any provider is read.
   */
  public void injectActivity(DebugSmartAccessActivity activity)
  {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.baseActivityViewModel = this.commonProvider.get();
    activity.alertDialogInformationFactory = this.dialogFactoryProvider.get();
    activity.securedFlagObservable = this.loginStateProvider.get();
    activity.baseActivitySubscriptions = this.rxBusProvider.get();
    activity.loggedInViewModel = this.userProvider.get();
    activity.viewModel = this.featureProvider.get();
    // Set last, so it stays unset if an earlier provider throws.
    activity.preconditionHandler = this.serviceProvider.get();
  }
}
