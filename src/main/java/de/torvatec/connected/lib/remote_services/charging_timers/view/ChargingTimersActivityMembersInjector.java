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
   * Provider field names do not match the types they hold; the target field each one fills is
   * fixed by injectChargingTimersActivity, not by the name.
   */
  private final Provider<MainView> stateProvider;

  private final Provider<AlertDialogConfigFactory> viewProvider;

  private final Provider<rx.Observable<Boolean>> canConfirmProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;

  private final Provider<LoggedInViewModel> trackerProvider;

  private final Provider<ChargingTimersViewModel> departureConfirmationProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> threadProvider;

  private final Provider<DateTimeFormatter> engineStartProvider;

  public ChargingTimersActivityMembersInjector(
      Provider<MainView> stateProvider,
      Provider<AlertDialogConfigFactory> viewProvider,
      Provider<rx.Observable<Boolean>> canConfirmProvider,
      Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
      Provider<LoggedInViewModel> trackerProvider,
      Provider<ChargingTimersViewModel> departureConfirmationProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> threadProvider,
      Provider<DateTimeFormatter> engineStartProvider) {  
    // Null checks run only when assertions are enabled; otherwise a null provider fails later, on
    // the first get() during injection.
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert canConfirmProvider != null;
    this.canConfirmProvider = canConfirmProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert departureConfirmationProvider != null;
    this.departureConfirmationProvider = departureConfirmationProvider;
    assert threadProvider != null;
    this.threadProvider = threadProvider;
    assert engineStartProvider != null;
    this.engineStartProvider = engineStartProvider;
  }

  /**
   * Argument order must match the constructor exactly, since several providers could be swapped
   * without a compile error only where the generic types coincide.
   */
  public static MembersInjector<ChargingTimersActivity> create(
      Provider<MainView> stateProvider,
      Provider<AlertDialogConfigFactory> viewProvider,
      Provider<rx.Observable<Boolean>> canConfirmProvider,
      Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
      Provider<LoggedInViewModel> trackerProvider,
      Provider<ChargingTimersViewModel> departureConfirmationProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> threadProvider,
      Provider<DateTimeFormatter> engineStartProvider) {  
      return new ChargingTimersActivityMembersInjector(
          stateProvider,
          viewProvider,
          canConfirmProvider, 
          schedulerProvider, 
          trackerProvider, 
          departureConfirmationProvider, 
          threadProvider, 
          engineStartProvider);
  }

  @Override
  public void injectMembers(ChargingTimersActivity instance) {
    injectChargingTimersActivity(instance);
  }

  /**
   * Each get() is called once per injected instance, so whether fields share objects depends on
   * each provider's scope.
   */
  public void injectChargingTimersActivity(ChargingTimersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseActivityViewModel = stateProvider.get();
    instance.alertDialogInformationFactory = viewProvider.get();
    instance.securedFlagObservable = canConfirmProvider.get();
    instance.baseActivitySubscriptions = schedulerProvider.get();
    instance.loggedInViewModel = trackerProvider.get();
    instance.viewModel = departureConfirmationProvider.get();
    // subscriptions is filled from schedulerProvider a second time, so it and scheduler share one
    // object only if that provider returns the same instance on every get().
    instance.subscriptions = schedulerProvider.get();
    instance.disposables = threadProvider.get();
    instance.timeFormatter = engineStartProvider.get();
  }
}
