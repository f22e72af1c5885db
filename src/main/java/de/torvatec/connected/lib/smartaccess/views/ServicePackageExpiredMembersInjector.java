/*
 * Injects eight dependencies into a ServicePackageExpiredActivity by calling get on stored
 * javax.inject providers. It uses the dagger.MembersInjector shape: build the injector once via
 * the constructor or create, then call injectMembers for each activity instance. The activity's
 * fields, including an rx Observable of Boolean values and a CompositeSubscription, are filled in
 * one pass. No state other than the providers is kept between calls.
 */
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
 * Holds no per-activity data, so the same injector can be reused for every new activity instance.
 */
public final class ServicePackageExpiredMembersInjector implements MembersInjector<ServicePackageExpiredActivity> {
  private final Provider<MainView> baseActivityViewModelProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;

  /**
   * The provider decides whether each activity gets a shared Observable or a new one. This class
   * only forwards what get returns.
   */
  private final Provider<Observable<Boolean>> securedFlagObservableProvider;

  /**
   * The CompositeSubscription handed to the activity comes from this provider. Whether two
   * activities share one container depends on the provider's scope.
   */
  private final Provider<CompositeSubscription> baseActivitySubscriptionsProvider;

  private final Provider<LoggedInViewModel> loggedInViewModelProvider;

  private final Provider<SmartAccessItemPresenter> viewModelProvider;

  private final Provider<SmartAccessStringProvider> smartAccessStringProviderProvider;

  private final Provider<IntentFactory> externalRouterProvider;

  /**
   * The assert statements guard against null providers only when assertions are enabled. Without
   * them, a null here leads to a NullPointerException inside injectActivity at the matching get
   * call.
   */
  public ServicePackageExpiredMembersInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<Observable<Boolean>> securedFlagObservableProvider, Provider<CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<SmartAccessItemPresenter> viewModelProvider, Provider<SmartAccessStringProvider> smartAccessStringProviderProvider, Provider<IntentFactory> externalRouterProvider) {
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
    assert smartAccessStringProviderProvider != null;
    this.smartAccessStringProviderProvider = smartAccessStringProviderProvider;
    assert externalRouterProvider != null;
    this.externalRouterProvider = externalRouterProvider;
  }

  /**
   * Argument order matches the constructor exactly. The types are all distinct, so the compiler
   * rejects a misordered call.
   */
  public static MembersInjector<ServicePackageExpiredActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<Observable<Boolean>> securedFlagObservableProvider, Provider<CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider, Provider<SmartAccessItemPresenter> viewModelProvider, Provider<SmartAccessStringProvider> smartAccessStringProviderProvider, Provider<IntentFactory> externalRouterProvider) {
    return new ServicePackageExpiredMembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider, viewModelProvider, smartAccessStringProviderProvider, externalRouterProvider);
  }

  @java.lang.Override
  public void injectMembers(ServicePackageExpiredActivity instance) {
    // The interface method just forwards to injectActivity, keeping the null check and assignment
    // order in one place.
    injectActivity(instance);
  }

  public void injectActivity(ServicePackageExpiredActivity instance) {
    // Throws before touching any provider, so a null activity causes no provider work at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow the field declaration order. A provider that throws midway leaves the
    // activity partly injected.
    instance.baseActivityViewModel = baseActivityViewModelProvider.get();
    instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
    instance.securedFlagObservable = securedFlagObservableProvider.get();
    instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
    instance.loggedInViewModel = loggedInViewModelProvider.get();
    // The SmartAccessItemPresenter lands in the activity's viewModel field, replacing any value
    // already there.
    instance.viewModel = viewModelProvider.get();
    instance.smartAccessStringProvider = smartAccessStringProviderProvider.get();
    instance.externalRouter = externalRouterProvider.get();
  }
}
