/*
 * Dagger members injector for Humorbot50Activity. It holds one Provider per injected field. In
 * injectMembers it asks each provider for a value and writes it straight into the activity's
 * fields: the four base activity fields first, then the logged-in view model, then the two fields
 * declared by Humorbot50Activity. Whether a provider returns a fresh or a shared object is decided
 * by its binding, not here.
 */
package de.torvatec.connected.lib.humorbot50;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the injected fields of a Humorbot50Activity: the base activity's, the logged-in view model,
 * the journey status provider and the vehicle repository.
 */
public final class Humorbot50ActivityMembersInjector implements MembersInjector<Humorbot50Activity> {
  /**
   * One provider per injected field, in the order injectMembers assigns them.
   */
  private final Provider<MainView> mainViewProvider;
  private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;
  private final Provider<Observable<Boolean>> securedFlagObservableProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<LoggedInViewModel> loggedInViewModelProvider;
  private final Provider<JourneyStatusProvider> journeyStatusProviderProvider;
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public Humorbot50ActivityMembersInjector(Provider<MainView> mainViewProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<Observable<Boolean>> securedFlagObservableProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<JourneyStatusProvider> journeyStatusProviderProvider, Provider<VehicleRepository> vehicleRepositoryProvider) {
    this.mainViewProvider = mainViewProvider;
    this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.loggedInViewModelProvider = loggedInViewModelProvider;
    this.journeyStatusProviderProvider = journeyStatusProviderProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it adds nothing beyond calling
   * it.
   */
  public static MembersInjector<Humorbot50Activity> create(Provider<MainView> mainViewProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<Observable<Boolean>> securedFlagObservableProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<JourneyStatusProvider> journeyStatusProviderProvider, Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new Humorbot50ActivityMembersInjector(mainViewProvider, alertDialogConfigFactoryProvider, securedFlagObservableProvider, subscriptionsProvider, loggedInViewModelProvider, journeyStatusProviderProvider, vehicleRepositoryProvider);
  }

  @Override
  public void injectMembers(Humorbot50Activity instance) {
    // A null activity is rejected with an explicit message rather than failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called exactly once per injection, so injecting the same activity
    // again asks every provider again.
    instance.baseActivityViewModel = mainViewProvider.get();
    instance.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = subscriptionsProvider.get();
    instance.loggedInViewModel = loggedInViewModelProvider.get();
    // These two fields are public on Humorbot50Activity, which lets this injector write them
    // directly.
    instance.journeyStatusProvider = journeyStatusProviderProvider.get();
    instance.vehicleRepository = vehicleRepositoryProvider.get();
  }
}
