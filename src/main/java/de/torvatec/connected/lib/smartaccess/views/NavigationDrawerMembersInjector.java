package de.torvatec.connected.lib.smartaccess.views;

import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessController;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Fills the eight injectable fields of a SmartAccessDetailsFragment, whatever the class name says.
 */
public final class NavigationDrawerMembersInjector implements MembersInjector<SmartAccessDetailsFragment> {
  private final Provider<PreconditionHandler> serviceProvider;

  private final Provider<SmartAccessService> smartAccessServiceProvider;

  private final Provider<IntentFactory> vehicleProvider;

  private final Provider<SmartAccessController> viewModelProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  private final Provider<SmartAccessStringProvider> settingsProvider;

  private final Provider<AlertDialogConfigFactory> accountProvider;

  private final Provider<SmartAccessFeatureToggleManager> servicesProvider;

  /**
   * The asserts only act with assertions enabled; otherwise a null provider stays hidden until
   * injection.
   */
  public NavigationDrawerMembersInjector(Provider<PreconditionHandler> serviceProvider, Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> vehicleProvider, Provider<SmartAccessController> viewModelProvider, Provider<CompositeDisposable> subscriptionsProvider, Provider<SmartAccessStringProvider> settingsProvider, Provider<AlertDialogConfigFactory> accountProvider, Provider<SmartAccessFeatureToggleManager> servicesProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert smartAccessServiceProvider != null;
    this.smartAccessServiceProvider = smartAccessServiceProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert servicesProvider != null;
    this.servicesProvider = servicesProvider;
  }

  /**
   * Static factory passing arguments straight through in constructor order.
   */
  public static MembersInjector<SmartAccessDetailsFragment> create(Provider<PreconditionHandler> serviceProvider, Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> vehicleProvider, Provider<SmartAccessController> viewModelProvider, Provider<CompositeDisposable> subscriptionsProvider, Provider<SmartAccessStringProvider> settingsProvider, Provider<AlertDialogConfigFactory> accountProvider, Provider<SmartAccessFeatureToggleManager> servicesProvider) {
    return new NavigationDrawerMembersInjector(serviceProvider, smartAccessServiceProvider, vehicleProvider, viewModelProvider, subscriptionsProvider, settingsProvider, accountProvider, servicesProvider);
  }

  @java.lang.Override
  public void injectMembers(SmartAccessDetailsFragment instance) {
    injectFragment(instance);
  }

  /**
   * Rejects null before touching any provider, so a bad call leaves every provider unused.
   */
  public void injectFragment(SmartAccessDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preconditionHandler = serviceProvider.get();
    instance.smartAccessService = smartAccessServiceProvider.get();
    instance.externalRouter = vehicleProvider.get();
    instance.viewModel = viewModelProvider.get();
    // The disposable container comes from the provider; its sharing across fragments depends on
    // that provider's scope.
    instance.disposables = subscriptionsProvider.get();
    instance.smartAccessStringProvider = settingsProvider.get();
    instance.alertDialogInformationFactory = accountProvider.get();
    // Providers and fields are paired by type, so adding a dependency means updating the field,
    // constructor, factory and this method together.
    instance.smartAccessFeatureToggleManager = servicesProvider.get();
  }
}
