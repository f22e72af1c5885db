/*
 * Fills the injectable fields of a VehicleAlertsActivity from eight providers, one per field. The
 * constructor or create stores the providers once. Each injectMembers call then asks every
 * provider for a value and writes it straight into the activity's fields. The activity must
 * therefore already exist, and those fields must be reachable from this package.
 */
package de.torvatec.connected.lib.vehicle_alerts.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.vehicle_alerts.presentation.VehicleAlertsViewModel;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Copies each field of a VehicleAlertsActivity from its own provider; the order of constructor
 * arguments decides which value lands in which field.
 */
public final class VehicleAlertsActivityMembersInjector
    implements MembersInjector<VehicleAlertsActivity> {
  /**
   * Supplies the activity's baseActivityViewModel field; each provider field below likewise feeds
   * the activity field whose name it carries without the Provider suffix.
   */
  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<CompositeSubscription> baseActivitySubscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  private final Provider<VehicleAlertsViewModel> viewModelProvider;

  private final Provider<Analytics> analyticsSenderProvider;

  private final Provider<IntentFactory> externalRouterProvider;

  public VehicleAlertsActivityMembersInjector(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<VehicleAlertsViewModel> viewModelProvider,
      Provider<Analytics> analyticsSenderProvider,
      Provider<IntentFactory> externalRouterProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and the failure shows up as a NullPointerException when injectActivity
    // calls get() on it.
    assert baseActivityViewModelProvider != null;
    this.baseActivityViewModelProvider = baseActivityViewModelProvider;
    assert alertDialogInformationFactoryProvider != null;
    this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert baseActivitySubscriptionsProvider != null;
    this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
    assert loggedInViewModelProvider != null;
    this.loggedInViewModelProvider = loggedInViewModelProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
    assert externalRouterProvider != null;
    this.externalRouterProvider = externalRouterProvider;
  }

  /**
   * Passes the providers on unchanged and in the same order; every call builds a new injector, and
   * the return type is only the MembersInjector interface.
   */
  public static MembersInjector<VehicleAlertsActivity> create(
      Provider<MainView> baseActivityViewModelProvider,
      Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
      Provider<Observable<Boolean>> securedFlagObservableProvider,
      Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
      Provider<LoggedInViewModel> loggedInViewModelProvider,
      Provider<VehicleAlertsViewModel> viewModelProvider,
      Provider<Analytics> analyticsSenderProvider,
      Provider<IntentFactory> externalRouterProvider) {
    return new VehicleAlertsActivityMembersInjector(
        baseActivityViewModelProvider,
        alertDialogInformationFactoryProvider,
        securedFlagObservableProvider,
        baseActivitySubscriptionsProvider,
        loggedInViewModelProvider,
        viewModelProvider,
        analyticsSenderProvider,
        externalRouterProvider);
  }

  /**
   * Entry point for the injection framework; it only forwards to injectActivity, so both paths
   * behave the same.
   */
  @Override
  public void injectMembers(VehicleAlertsActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(VehicleAlertsActivity instance) {
    // A null activity fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get() on each provider again, so whether the activity receives a
    // shared or a fresh object depends on how that provider is set up; if one get() throws, the
    // fields assigned above it stay set and those below keep their previous values.
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
    instance.loggedInViewModel = loggedInViewModelProvider.get();
    instance.viewModel = viewModelProvider.get();
    instance.analyticsSender = analyticsSenderProvider.get();
    instance.externalRouter = externalRouterProvider.get();
  }
}
