package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.bender.debug.DebugImageView;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import javax.inject.Provider;

/**
 * Fills the fields of a DebugOnboardRenderActivity from six providers, each one resolved anew on
 * every injection.
 */
public final class OnboardRenderActivityInjector
  implements MembersInjector
{
  private final Provider<MainView> commonProvider;
  private final Provider<AlertDialogConfigFactory> dialogFactoryProvider;
  private final Provider<rx.Observable<Boolean>> loginStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> rxBusProvider;
  private final Provider<LoggedInViewModel> userProvider;
  private final Provider<DebugImageView> featureProvider;
  
  @Override
  public void injectMembers(Object instance)
  {
    // The cast throws ClassCastException for anything that is not a DebugOnboardRenderActivity;
    // the raw MembersInjector type gives no compile-time check.
    injectActivity((DebugOnboardRenderActivity)instance);
  }
  
  public OnboardRenderActivityInjector(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider, Provider<rx.Observable<Boolean>> loginStateProvider, Provider<rx.subscriptions.CompositeSubscription> rxBusProvider, Provider<LoggedInViewModel> userProvider, Provider<DebugImageView> featureProvider)
  {
    // These asserts only run when assertions are enabled, so in normal runs a null provider is
    // stored and fails later at get().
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
   * Static factory returning the typed MembersInjector view of this raw implementation.
   */
  public static MembersInjector<DebugOnboardRenderActivity> create(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider, Provider<rx.Observable<Boolean>> loginStateProvider, Provider<rx.subscriptions.CompositeSubscription> rxBusProvider, Provider<LoggedInViewModel> userProvider, Provider<DebugImageView> featureProvider)
  {
    return new OnboardRenderActivityInjector(commonProvider, dialogFactoryProvider, loginStateProvider, rxBusProvider, userProvider, featureProvider);
  }
  
  public void injectActivity(DebugOnboardRenderActivity activity)
  {
    // A null activity fails at once with a clear message instead of on the first field write.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called once per injection; whether instances are shared depends on the
    // provider's scope.
    activity.baseActivityViewModel = this.commonProvider.get();
    activity.alertDialogInformationFactory = this.dialogFactoryProvider.get();
    activity.securedFlagObservable = this.loginStateProvider.get();
    activity.baseActivitySubscriptions = this.rxBusProvider.get();
    activity.loggedInViewModel = this.userProvider.get();
    activity.viewModel = this.featureProvider.get();
  }
}
