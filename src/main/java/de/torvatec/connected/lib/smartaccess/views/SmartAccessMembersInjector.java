/*
 * Writes eight dependencies into a SmartAccessActivationFragment by calling get on javax.inject
 * providers. It follows the dagger.MembersInjector contract: build it once through the constructor
 * or create, then call injectMembers, which forwards to injectActivity, for each fragment. Besides
 * the providers it keeps no state. The fragment's fields must be reachable from this package for
 * the direct assignments to compile.
 */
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
 * Although the target is a fragment, the injecting method here is named injectActivity.
 */
public final class SmartAccessMembersInjector implements MembersInjector<SmartAccessActivationFragment> {
  private final Provider<PreconditionHandler> preconditionHandlerProvider;

  private final Provider<SmartAccessService> smartAccessServiceProvider;

  private final Provider<IntentFactory> externalRouterProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  /**
   * The BaseScreenPresenter from this provider becomes the fragment's viewModel. Its lifetime and
   * sharing are set by the provider.
   */
  private final Provider<BaseScreenPresenter> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SmartAccessStringProvider> smartAccessStringProviderProvider;

  /**
   * The PushEventListener provider feeds the fragment's notificationCoordinator field.
   */
  private final Provider<PushEventListener> notificationCoordinatorProvider;

  /**
   * The null checks are plain assert statements, active only when assertions are enabled. Without
   * them, a null provider causes a NullPointerException at its get call during injection.
   */
  public SmartAccessMembersInjector(Provider<PreconditionHandler> preconditionHandlerProvider, Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> externalRouterProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<BaseScreenPresenter> viewModelProvider, Provider<CompositeDisposable> disposablesProvider, Provider<SmartAccessStringProvider> smartAccessStringProviderProvider, Provider<PushEventListener> notificationCoordinatorProvider) {
    assert preconditionHandlerProvider != null;
    this.preconditionHandlerProvider = preconditionHandlerProvider;
    assert smartAccessServiceProvider != null;
    this.smartAccessServiceProvider = smartAccessServiceProvider;
    assert externalRouterProvider != null;
    this.externalRouterProvider = externalRouterProvider;
    assert alertDialogInformationFactoryProvider != null;
    this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert smartAccessStringProviderProvider != null;
    this.smartAccessStringProviderProvider = smartAccessStringProviderProvider;
    assert notificationCoordinatorProvider != null;
    this.notificationCoordinatorProvider = notificationCoordinatorProvider;
  }

  /**
   * The eight argument types are all distinct, so passing them in the wrong order fails to
   * compile.
   */
  public static MembersInjector<SmartAccessActivationFragment> create(Provider<PreconditionHandler> preconditionHandlerProvider, Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> externalRouterProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<BaseScreenPresenter> viewModelProvider, Provider<CompositeDisposable> disposablesProvider, Provider<SmartAccessStringProvider> smartAccessStringProviderProvider, Provider<PushEventListener> notificationCoordinatorProvider) {
    return new SmartAccessMembersInjector(preconditionHandlerProvider, smartAccessServiceProvider, externalRouterProvider, alertDialogInformationFactoryProvider, viewModelProvider, disposablesProvider, smartAccessStringProviderProvider, notificationCoordinatorProvider);
  }

  @java.lang.Override
  public void injectMembers(SmartAccessActivationFragment instance) {
    // Delegating keeps one null check and one assignment order for both the interface method and
    // direct callers.
    injectActivity(instance);
  }

  public void injectActivity(SmartAccessActivationFragment instance) {
    // The null check runs before any provider is used, so a null fragment causes no provider
    // calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in declaration order. If one provider throws, the fields before it are
    // already written and the later ones keep their old values.
    instance.preconditionHandler = preconditionHandlerProvider.get();
    instance.smartAccessService = smartAccessServiceProvider.get();
    instance.externalRouter = externalRouterProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
    instance.smartAccessStringProvider = smartAccessStringProviderProvider.get();
    instance.notificationCoordinator = notificationCoordinatorProvider.get();
  }
}
