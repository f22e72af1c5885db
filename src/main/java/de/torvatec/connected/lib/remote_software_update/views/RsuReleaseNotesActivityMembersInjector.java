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

/**
 * Fills the seven injected fields of RsuReleaseNotesActivity, taking a fresh value from each
 * provider on every injection.
 */
public final class RsuReleaseNotesActivityMembersInjector implements MembersInjector {
  private final Provider<MainView> mainViewProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  private final Provider<JourneyStatusProvider> journeyStatusProviderProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  @Override
  public void injectMembers(Object instance)
  {
    // The cast throws ClassCastException if any other type is passed.
    injectMembers((RsuReleaseNotesActivity) instance);
  }

  /**
   * Constructor parameter order fixes which provider feeds which field; the asserts only check for
   * null when assertions are enabled.
   */
  public RsuReleaseNotesActivityMembersInjector(Provider<MainView> provider, Provider<AlertDialogConfigFactory> provider1, Provider<Observable<Boolean>> provider2, Provider<CompositeSubscription> provider3, Provider<LoggedInViewModel> provider4, Provider<JourneyStatusProvider> provider5, Provider<VehicleRepository> provider6)
  {
    assert provider != null;
    this.mainViewProvider = provider;
    assert provider1 != null;
    this.alertDialogConfigFactoryProvider = provider1;
    assert provider2 != null;
    this.securedFlagObservableProvider = provider2;
    assert provider3 != null;
    this.subscriptionsProvider = provider3;
    assert provider4 != null;
    this.loggedInViewModelProvider = provider4;
    assert provider5 != null;
    this.journeyStatusProviderProvider = provider5;
    assert provider6 != null;
    this.vehicleRepositoryProvider = provider6;
  }

  public void injectMembers(RsuReleaseNotesActivity paramMembersInjectee)
  {
    // A null target fails at once rather than partway through assignment.
    if (paramMembersInjectee == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Field names on the target differ from the provider names; this line is the only place
    // pairing them.
    paramMembersInjectee.baseActivityViewModel = mainViewProvider.get();
    paramMembersInjectee.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
    paramMembersInjectee.securedFlagObservable = securedFlagObservableProvider.get();
    paramMembersInjectee.baseActivitySubscriptions = subscriptionsProvider.get();
    paramMembersInjectee.loggedInViewModel = loggedInViewModelProvider.get();
    paramMembersInjectee.journeyStatusProvider = journeyStatusProviderProvider.get();
    paramMembersInjectee.vehicleRepository = vehicleRepositoryProvider.get();
  }

  /**
   * Factory that wraps the constructor; all seven providers must be passed in the same order.
   */
  public static MembersInjector<RsuReleaseNotesActivity> create(Provider<MainView> paramProvider, Provider<AlertDialogConfigFactory> paramProvider1, Provider<Observable<Boolean>> paramProvider2, Provider<CompositeSubscription> paramProvider3, Provider<LoggedInViewModel> paramProvider4, Provider<JourneyStatusProvider> paramProvider5, Provider<VehicleRepository> paramProvider6)
  {
    return new RsuReleaseNotesActivityMembersInjector(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6);
  }
}
