/*
 * Dagger members injector for RsuReleaseNotesActivity. It writes seven provided values into the
 * activity's fields: base view model, dialog config factory, secured-flag observable,
 * subscriptions, logged-in view model, journey status provider and vehicle repository. Each
 * provider is asked once per injection, and the values go straight into fields, which therefore
 * must be reachable from this package. create and the constructor take the providers in the same
 * order, and the untyped injectMembers casts and forwards to the typed one.
 */
package de.torvatec.connected.lib.remote_software_update.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.humorbot50.JourneyStatusProvider;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class RsuReleaseNotesActivityMembersInjector implements MembersInjector {
  private final Provider<MainView> mainViewProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

  /**
   * Provides an RxJava 1 Observable of Boolean; the field receives the stream itself, obtained at
   * injection time without subscribing.
   */
  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  /**
   * Provides an RxJava 1 CompositeSubscription, separate from the io.reactivex disposables that
   * the fragment injectors use.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  private final Provider<JourneyStatusProvider> journeyStatusProviderProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  @Override
  public void injectMembers(Object instance)
  {
    // Casting here means a wrong instance type fails with ClassCastException before any field is
    // touched.
    injectMembers((RsuReleaseNotesActivity) instance);
  }

  public RsuReleaseNotesActivityMembersInjector(Provider<MainView> mainViewProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<Observable<Boolean>> securedFlagObservableProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<JourneyStatusProvider> journeyStatusProviderProvider, Provider<VehicleRepository> vehicleRepositoryProvider)
  {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at the first injection.
    assert mainViewProvider != null;
    this.mainViewProvider = mainViewProvider;
    assert alertDialogConfigFactoryProvider != null;
    this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
    assert securedFlagObservableProvider != null;
    this.securedFlagObservableProvider = securedFlagObservableProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert loggedInViewModelProvider != null;
    this.loggedInViewModelProvider = loggedInViewModelProvider;
    assert journeyStatusProviderProvider != null;
    this.journeyStatusProviderProvider = journeyStatusProviderProvider;
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  public void injectMembers(RsuReleaseNotesActivity paramMembersInjectee)
  {
    // An explicit null check gives a clear message rather than an exception at the first field
    // assignment.
    if (paramMembersInjectee == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // The MainView instance goes into baseActivityViewModel. If a provider throws partway down
    // this list, the fields above it keep their new values and those below keep their old ones.
    paramMembersInjectee.baseActivityViewModel = mainViewProvider.get();
    paramMembersInjectee.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
    paramMembersInjectee.securedFlagObservable = securedFlagObservableProvider.get();
    // The CompositeSubscription provider feeds baseActivitySubscriptions.
    paramMembersInjectee.baseActivitySubscriptions = subscriptionsProvider.get();
    paramMembersInjectee.loggedInViewModel = loggedInViewModelProvider.get();
    paramMembersInjectee.journeyStatusProvider = journeyStatusProviderProvider.get();
    // No assignment here reads another field, so reordering these lines changes only which
    // providers are asked before a failure.
    paramMembersInjectee.vehicleRepository = vehicleRepositoryProvider.get();
  }

  public static MembersInjector<RsuReleaseNotesActivity> create(Provider<MainView> mainViewProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<Observable<Boolean>> securedFlagObservableProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<JourneyStatusProvider> journeyStatusProviderProvider, Provider<VehicleRepository> vehicleRepositoryProvider)
  {
    return new RsuReleaseNotesActivityMembersInjector(mainViewProvider, alertDialogConfigFactoryProvider, securedFlagObservableProvider, subscriptionsProvider, loggedInViewModelProvider, journeyStatusProviderProvider, vehicleRepositoryProvider);
  }
}
