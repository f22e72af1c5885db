/*
 * Fills the dependency fields of a SmartAccessDetailsFragment from eight javax.inject providers,
 * following the dagger.MembersInjector contract. The providers are captured once, through the
 * constructor or the static create factory, and are queried only when injectMembers runs. Each
 * injection calls get on every provider and writes the result straight into a field of the
 * fragment. Those fields must therefore be reachable from this package, and injection has to
 * happen before the fragment reads any of them.
 */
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

public final class NavigationDrawerMembersInjector implements MembersInjector<SmartAccessDetailsFragment> {
  /**
   * Every provider field is final and set once in the constructor. The injector keeps no other
   * state, so one instance can inject any number of fragments.
   */
  private final Provider<PreconditionHandler> preconditionHandlerProvider;

  private final Provider<SmartAccessService> smartAccessServiceProvider;

  private final Provider<IntentFactory> externalRouterProvider;

  private final Provider<SmartAccessController> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SmartAccessStringProvider> smartAccessStringProviderProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  private final Provider<SmartAccessFeatureToggleManager> smartAccessFeatureToggleManagerProvider;

  /**
   * The assert checks run only when Java assertions are enabled. Otherwise a null provider is
   * stored as is, and the failure shows up later as a NullPointerException when injectFragment
   * calls get on it.
   */
  public NavigationDrawerMembersInjector(Provider<PreconditionHandler> preconditionHandlerProvider, Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> externalRouterProvider, Provider<SmartAccessController> viewModelProvider, Provider<CompositeDisposable> disposablesProvider, Provider<SmartAccessStringProvider> smartAccessStringProviderProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<SmartAccessFeatureToggleManager> smartAccessFeatureToggleManagerProvider) {
    assert preconditionHandlerProvider != null;
    this.preconditionHandlerProvider = preconditionHandlerProvider;
    assert smartAccessServiceProvider != null;
    this.smartAccessServiceProvider = smartAccessServiceProvider;
    assert externalRouterProvider != null;
    this.externalRouterProvider = externalRouterProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert smartAccessStringProviderProvider != null;
    this.smartAccessStringProviderProvider = smartAccessStringProviderProvider;
    assert alertDialogInformationFactoryProvider != null;
    this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
    assert smartAccessFeatureToggleManagerProvider != null;
    this.smartAccessFeatureToggleManagerProvider = smartAccessFeatureToggleManagerProvider;
  }

  /**
   * The eight argument types all differ, so swapping two arguments here fails to compile instead
   * of silently injecting the wrong value into a field.
   */
  public static MembersInjector<SmartAccessDetailsFragment> create(Provider<PreconditionHandler> preconditionHandlerProvider, Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> externalRouterProvider, Provider<SmartAccessController> viewModelProvider, Provider<CompositeDisposable> disposablesProvider, Provider<SmartAccessStringProvider> smartAccessStringProviderProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<SmartAccessFeatureToggleManager> smartAccessFeatureToggleManagerProvider) {
    return new NavigationDrawerMembersInjector(preconditionHandlerProvider, smartAccessServiceProvider, externalRouterProvider, viewModelProvider, disposablesProvider, smartAccessStringProviderProvider, alertDialogInformationFactoryProvider, smartAccessFeatureToggleManagerProvider);
  }

  @java.lang.Override
  public void injectMembers(SmartAccessDetailsFragment instance) {
    // The framework entry point delegates to injectFragment, so both callers share one null check
    // and one assignment order.
    injectFragment(instance);
  }

  public void injectFragment(SmartAccessDetailsFragment instance) {
    // A null fragment is rejected before any provider is queried, so a bad call triggers no
    // provider side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order. If a provider throws, the fields assigned before it
    // stay set and the ones after it keep their previous values.
    instance.preconditionHandler = preconditionHandlerProvider.get();
    instance.smartAccessService = smartAccessServiceProvider.get();
    instance.externalRouter = externalRouterProvider.get();
    // The controller stored as viewModel comes from its provider. Whether it is shared with other
    // screens or newly created is up to that provider, not this class.
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
    instance.smartAccessStringProvider = smartAccessStringProviderProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.smartAccessFeatureToggleManager = smartAccessFeatureToggleManagerProvider.get();
  }
}
