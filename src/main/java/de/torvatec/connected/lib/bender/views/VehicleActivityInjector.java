/*
 * Fills seven fields of a DebugVehicleActivity from providers captured at construction. Five are
 * the dependencies the other injectors here also set, plus a DebugVehicleSource as view model and
 * a CompositeDisposable. The activity thus receives both an RxJava 1 CompositeSubscription and an
 * RxJava 2 CompositeDisposable. Entry is through injectMembers or injectActivity, which query each
 * provider once per injection.
 */
package de.torvatec.connected.lib.bender.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.bender.debug.DebugVehicleSource;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import javax.inject.Provider;

public final class VehicleActivityInjector
  implements MembersInjector
{
  private final Provider<MainView> baseActivityViewModelProvider;
  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
  private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
  private final Provider<LoggedInViewModel> loggedInViewModelProvider;
  private final Provider<DebugVehicleSource> viewModelProvider;
  /**
   * Second subscription container, from io.reactivex rather than rx. It is written to disposables
   * after the view model.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;
  
  /**
   * Casts to DebugVehicleActivity. Any other non-null type throws ClassCastException, and null
   * proceeds to the check in injectActivity.
   */
  @Override
  public void injectMembers(Object instance)
  {
    injectActivity((DebugVehicleActivity)instance);
  }
  
  /**
   * All seven providers must be non-null. The asserts enforce that only when assertions are
   * enabled; otherwise a null fails at its first get.
   */
  public VehicleActivityInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<DebugVehicleSource> viewModelProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider)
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
    assert (disposablesProvider != null);
    this.disposablesProvider = disposablesProvider;
  }
  
  /**
   * Factory forwarding to the constructor, typed for DebugVehicleActivity.
   */
  public static MembersInjector<DebugVehicleActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<DebugVehicleSource> viewModelProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider)
  {
    return new VehicleActivityInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider, disposablesProvider);
  }
  
  public void injectActivity(DebugVehicleActivity activity)
  {
    // Rejects null before any provider is asked for a value.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Seven get calls run in declaration order on every injection. Results are not cached, so
    // repeated injections ask the providers again.
    activity.baseActivityViewModel = this.baseActivityViewModelProvider.get();
    activity.alertDialogInformationFactory = this.alertDialogInformationFactoryProvider.get();
    activity.securedFlagObservable = this.securedFlagObservableProvider.get();
    activity.baseActivitySubscriptions = this.baseActivitySubscriptionsProvider.get();
    activity.loggedInViewModel = this.loggedInViewModelProvider.get();
    activity.viewModel = this.viewModelProvider.get();
    activity.disposables = this.disposablesProvider.get();
  }
}
