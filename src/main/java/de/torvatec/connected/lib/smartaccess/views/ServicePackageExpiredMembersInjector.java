package de.torvatec.connected.lib.smartaccess.views;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessItemPresenter;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import javax.inject.Provider;
import dagger.MembersInjector;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the injectable fields of a ServicePackageExpiredActivity from eight providers, each held
 * for the injector's lifetime and asked again on every injection.
 */
public final class ServicePackageExpiredMembersInjector implements MembersInjector<ServicePackageExpiredActivity> {
  private final Provider<MainView> commonProvider;

  private final Provider<AlertDialogConfigFactory> accountProvider;

  private final Provider<Observable<Boolean>> routeSubjectProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<LoggedInViewModel> settingsProvider;

  private final Provider<SmartAccessItemPresenter> packageProvider;

  private final Provider<SmartAccessStringProvider> vehicleProvider;

  private final Provider<IntentFactory> trackingProvider;

  /**
   * The asserts only run when assertions are enabled, so with them off a null provider is stored
   * and fails later at its first get() call.
   */
  public ServicePackageExpiredMembersInjector(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> accountProvider, Provider<Observable<Boolean>> routeSubjectProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> settingsProvider, Provider<SmartAccessItemPresenter> packageProvider, Provider<SmartAccessStringProvider> vehicleProvider, Provider<IntentFactory> trackingProvider) {
    assert commonProvider != null;
    this.commonProvider = commonProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert routeSubjectProvider != null;
    this.routeSubjectProvider = routeSubjectProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert packageProvider != null;
    this.packageProvider = packageProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert trackingProvider != null;
    this.trackingProvider = trackingProvider;
  }

  /**
   * Static factory equal to the constructor; it returns the interface type so callers depend only
   * on MembersInjector.
   */
  public static MembersInjector<ServicePackageExpiredActivity> create(Provider<MainView> commonProvider, Provider<AlertDialogConfigFactory> accountProvider, Provider<Observable<Boolean>> routeSubjectProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<LoggedInViewModel> settingsProvider, Provider<SmartAccessItemPresenter> packageProvider, Provider<SmartAccessStringProvider> vehicleProvider, Provider<IntentFactory> trackingProvider) {
    return new ServicePackageExpiredMembersInjector(commonProvider, accountProvider, routeSubjectProvider, subscriptionsProvider, settingsProvider, packageProvider, vehicleProvider, trackingProvider);
  }

  @java.lang.Override
  public void injectMembers(ServicePackageExpiredActivity instance) {
    // Delegates so the same field assignments can also be reached by name, without going through
    // the interface.
    injectActivity(instance);
  }

  public void injectActivity(ServicePackageExpiredActivity instance) {
    // Fails fast with a clear message instead of a bare dereference error on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs once per injection, so whether two activities share an object depends on
    // each provider's scope, not on this class.
    instance.baseActivityViewModel = commonProvider.get();
    instance.alertDialogInformationFactory = accountProvider.get();
    // The field names differ from the provider names; the pairing follows the types, so reorder
    // fields and providers together.
    instance.securedFlagObservable = routeSubjectProvider.get();
    instance.baseActivitySubscriptions = subscriptionsProvider.get();
    instance.loggedInViewModel = settingsProvider.get();
    instance.viewModel = packageProvider.get();
    instance.smartAccessStringProvider = vehicleProvider.get();
    instance.externalRouter = trackingProvider.get();
  }
}
