package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.bender.debug.DebugVehicleSource;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import javax.inject.Provider;

/**
 * Fills a DebugVehicleActivity; adds a seventh provider whose value goes into its disposables
 * field.
 */
public final class VehicleActivityInjector
  implements MembersInjector
{
  private final Provider<MainView> commonProvider;
  private final Provider<AlertDialogConfigFactory> dialogFactoryProvider;
  private final Provider<rx.Observable<Boolean>> loginStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> rxBusProvider;
  private final Provider<LoggedInViewModel> userProvider;
  private final Provider<DebugVehicleSource> featureProvider;
  private final Provider<io.reactivex.disposables.CompositeDisposable> busProvider;
  
  @Override
  public void injectMembers(Object instance)
  {
    // Throws ClassCastException for any instance that is not a DebugVehicleActivity.
    injectActivity((DebugVehicleActivity)instance);
  }
  
  /**
   * Parameter order must stay in step with create() and the call there.
   */
  public VehicleActivityInjector(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider, Provider<rx.Observable<Boolean>> loginStateProvider, Provider<rx.subscriptions.CompositeSubscription> rxBusProvider, Provider<LoggedInViewModel> userProvider, Provider<DebugVehicleSource> featureProvider, Provider<io.reactivex.disposables.CompositeDisposable> busProvider)
  {
    // Null checks are asserts and do nothing when assertions are disabled.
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
    assert (busProvider != null);
    this.busProvider = busProvider;
  }
  
  public static MembersInjector<DebugVehicleActivity> create(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> dialogFactoryProvider, Provider<rx.Observable<Boolean>> loginStateProvider, Provider<rx.subscriptions.CompositeSubscription> rxBusProvider, Provider<LoggedInViewModel> userProvider, Provider<DebugVehicleSource> featureProvider, Provider<io.reactivex.disposables.CompositeDisposable> busProvider)
  {
    return new VehicleActivityInjector(commonProvider, dialogFactoryProvider, loginStateProvider, rxBusProvider, userProvider, featureProvider, busProvider);
  }
  
  public void injectActivity(DebugVehicleActivity activity)
  {
    // Refuses a null activity before any provider is read.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.baseActivityViewModel = this.commonProvider.get();
    activity.alertDialogInformationFactory = this.dialogFactoryProvider.get();
    activity.securedFlagObservable = this.loginStateProvider.get();
    activity.baseActivitySubscriptions = this.rxBusProvider.get();
    activity.loggedInViewModel = this.userProvider.get();
    activity.viewModel = this.featureProvider.get();
    // Set last, so an earlier provider failure leaves disposables unset.
    activity.disposables = this.busProvider.get();
  }
}
