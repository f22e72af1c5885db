package de.torvatec.connected.lib.smartaccess.views;

import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import de.torvatec.connected.lib.smartaccess.activation.BaseScreenPresenter;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Fills the injectable fields of a SmartAccessActivationFragment; each injection asks every
 * provider again.
 */
public final class SmartAccessMembersInjector implements MembersInjector<SmartAccessActivationFragment> {
  private final Provider<PreconditionHandler> serviceProvider;

  private final Provider<SmartAccessService> smartAccessServiceProvider;

  private final Provider<IntentFactory> vehicleProvider;

  private final Provider<AlertDialogConfigFactory> accountProvider;

  private final Provider<BaseScreenPresenter> viewModelProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  private final Provider<SmartAccessStringProvider> settingsProvider;

  private final Provider<PushEventListener> pushProvider;

  /**
   * The asserts take effect only with assertions enabled; otherwise a null provider surfaces at
   * its first get().
   */
  public SmartAccessMembersInjector(Provider<PreconditionHandler> serviceProvider, Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> vehicleProvider, Provider<AlertDialogConfigFactory> accountProvider, Provider<BaseScreenPresenter> viewModelProvider, Provider<CompositeDisposable> subscriptionsProvider, Provider<SmartAccessStringProvider> settingsProvider, Provider<PushEventListener> pushProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert smartAccessServiceProvider != null;
    this.smartAccessServiceProvider = smartAccessServiceProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert pushProvider != null;
    this.pushProvider = pushProvider;
  }

  /**
   * Static factory matching the constructor argument order exactly; a swapped argument of the same
   * type would compile silently.
   */
  public static MembersInjector<SmartAccessActivationFragment> create(Provider<PreconditionHandler> serviceProvider, Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> vehicleProvider, Provider<AlertDialogConfigFactory> accountProvider, Provider<BaseScreenPresenter> viewModelProvider, Provider<CompositeDisposable> subscriptionsProvider, Provider<SmartAccessStringProvider> settingsProvider, Provider<PushEventListener> pushProvider) {
    return new SmartAccessMembersInjector(serviceProvider, smartAccessServiceProvider, vehicleProvider, accountProvider, viewModelProvider, subscriptionsProvider, settingsProvider, pushProvider);
  }

  @java.lang.Override
  public void injectMembers(SmartAccessActivationFragment instance) {
    injectActivity(instance);
  }

  /**
   * Rejects a null instance before any provider is asked, so no provider work is wasted.
   */
  public void injectActivity(SmartAccessActivationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preconditionHandler = serviceProvider.get();
    instance.smartAccessService = smartAccessServiceProvider.get();
    instance.externalRouter = vehicleProvider.get();
    instance.alertDialogInformationFactory = accountProvider.get();
    instance.viewModel = viewModelProvider.get();
    // The disposable container comes from the provider, so its lifetime is the provider's scope,
    // not the fragment's.
    instance.disposables = subscriptionsProvider.get();
    instance.smartAccessStringProvider = settingsProvider.get();
    instance.notificationCoordinator = pushProvider.get();
  }
}
