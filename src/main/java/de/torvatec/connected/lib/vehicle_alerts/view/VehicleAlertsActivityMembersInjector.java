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
 * Copies each field of a VehicleAlertsActivity from its own provider. Provider names do not match
 * the fields they fill; the order of constructor arguments decides which value lands in which
 * field.
 */
public final class VehicleAlertsActivityMembersInjector
    implements MembersInjector<VehicleAlertsActivity> {
  private final Provider<MainView> appConfigProvider;

  private final Provider<AlertDialogConfigFactory> alertsRepositoryProvider;

  private final Provider<Observable<Boolean>> isConnectedProvider;

  private final Provider<CompositeSubscription> schedulerProvider;

  private final Provider<LoggedInViewModel> userProvider;

  private final Provider<VehicleAlertsViewModel> alertsInteractorProvider;

  private final Provider<Analytics> trackingProvider;

  private final Provider<IntentFactory> dateFormatterProvider;

  public VehicleAlertsActivityMembersInjector(
      Provider<MainView> appConfigProvider,
      Provider<AlertDialogConfigFactory> alertsRepositoryProvider,
      Provider<Observable<Boolean>> isConnectedProvider,
      Provider<CompositeSubscription> schedulerProvider,
      Provider<LoggedInViewModel> userProvider,
      Provider<VehicleAlertsViewModel> alertsInteractorProvider,
      Provider<Analytics> trackingProvider,
      Provider<IntentFactory> dateFormatterProvider) {
    // The null checks run only when assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert alertsRepositoryProvider != null;
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    assert isConnectedProvider != null;
    this.isConnectedProvider = isConnectedProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert alertsInteractorProvider != null;
    this.alertsInteractorProvider = alertsInteractorProvider;
    assert trackingProvider != null;
    this.trackingProvider = trackingProvider;
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector<VehicleAlertsActivity> create(
      Provider<MainView> appConfigProvider,
      Provider<AlertDialogConfigFactory> alertsRepositoryProvider,
      Provider<Observable<Boolean>> isConnectedProvider,
      Provider<CompositeSubscription> schedulerProvider,
      Provider<LoggedInViewModel> userProvider,
      Provider<VehicleAlertsViewModel> alertsInteractorProvider,
      Provider<Analytics> trackingProvider,
      Provider<IntentFactory> dateFormatterProvider) {
    // Passes the providers through in the same order as the constructor, so reordering either
    // signature silently swaps injected values.
    return new VehicleAlertsActivityMembersInjector(
        appConfigProvider,
        alertsRepositoryProvider,
        isConnectedProvider,
        schedulerProvider,
        userProvider,
        alertsInteractorProvider,
        trackingProvider,
        dateFormatterProvider);
  }

  @Override
  public void injectMembers(VehicleAlertsActivity instance) {
    injectActivity(instance);
  }

  /**
   * Each provider is asked once per call, so a provider that creates new objects gives every
   * injected activity its own instances.
   */
  public void injectActivity(VehicleAlertsActivity instance) {
    // A null instance fails fast here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseActivityViewModel = appConfigProvider.get();
    instance.alertDialogInformationFactory = alertsRepositoryProvider.get();
    instance.securedFlagObservable = isConnectedProvider.get();
    instance.baseActivitySubscriptions = schedulerProvider.get();
    instance.loggedInViewModel = userProvider.get();
    instance.viewModel = alertsInteractorProvider.get();
    instance.analyticsSender = trackingProvider.get();
    instance.externalRouter = dateFormatterProvider.get();
  }
}
