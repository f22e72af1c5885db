/*
 * Fills the injectable fields of a ChargingTimersActivity from eight Dagger providers. The static
 * create factory builds the injector, and injectMembers hands each activity to
 * injectChargingTimersActivity. That method rejects a null activity and then calls get() once per
 * field, in field order. The subscriptions provider is read twice, once for the base activity
 * field and once for the activity's own field. The injector holds no state besides the providers,
 * so one instance can inject any number of activities.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.remote_services.charging_timers.presenter.ChargingTimersViewModel;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import javax.inject.Provider;

public final class ChargingTimersActivityMembersInjector implements MembersInjector<ChargingTimersActivity> {
  /**
   * Supplies the activity's baseActivityViewModel field; each provider field below feeds the
   * injected field of the matching name.
   */
  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  private final Provider<ChargingTimersViewModel> viewModelProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<DateTimeFormatter> timeFormatterProvider;

  /**
   * The asserts only run when the JVM has assertions enabled. Without them a null provider is
   * stored here and fails only later, at get() during injection.
   */
  public ChargingTimersActivityMembersInjector(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<ChargingTimersViewModel> viewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {  
    assert baseActivityViewModelProvider != null;
    this.baseActivityViewModelProvider = baseActivityViewModelProvider;
    assert alertDialogInformationFactoryProvider != null;
    this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert loggedInViewModelProvider != null;
    this.loggedInViewModelProvider = loggedInViewModelProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the instance typed
   * as the Dagger interface.
   */
  public static MembersInjector<ChargingTimersActivity> create(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<rx.Observable<Boolean>> securedFlagObservableProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<ChargingTimersViewModel> viewModelProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {  
      return new ChargingTimersActivityMembersInjector(
          baseActivityViewModelProvider,
          alertDialogInformationFactoryProvider,
          securedFlagObservableProvider, 
          subscriptionsProvider, 
          loggedInViewModelProvider, 
          viewModelProvider, 
          disposablesProvider, 
          timeFormatterProvider);
  }

  @Override
  public void injectMembers(ChargingTimersActivity instance) {
    injectChargingTimersActivity(instance);
  }

  /**
   * Each get() may build a new object or return a shared one, depending on how the provider is
   * scoped; this method does not cache anything between activities.
   */
  public void injectChargingTimersActivity(ChargingTimersActivity instance) {
    // The null check runs before any provider is called, so no objects are created for a null
    // activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = subscriptionsProvider.get();
    instance.loggedInViewModel = loggedInViewModelProvider.get();
    instance.viewModel = viewModelProvider.get();
    // subscriptions is filled from subscriptionsProvider a second time, so it and
    // baseActivitySubscriptions share one object only if that provider returns the same instance.
    instance.subscriptions = subscriptionsProvider.get();
    instance.disposables = disposablesProvider.get();
    instance.timeFormatter = timeFormatterProvider.get();
  }
}
