/*
 * Gives the account activation activity its dependencies. initialize first builds a cached
 * AccountActivator from the parent's GCDM API, scheduler, resources and settings string. It then
 * builds a cached presenter factory from that activator plus five more parent providers. Finally
 * it stores a MembersInjector that combines the presenter factory with the parent's base activity
 * providers. Every inject call reuses that injector, so all activities injected through one
 * instance share one activator and one presenter factory.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The ActivateAccountInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ActivateAccountInjectorImpl implements de.torvatec.connected.lib.injection.ActivateAccountInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.account_activation.activator.AccountActivator> accountActivationServiceProviderProvider;
  Provider<de.torvatec.connected.lib.account_activation.presenter.AccountActivationPresenterFactory> accountActivationManagerProviderProvider;
  private MembersInjector<de.torvatec.connected.lib.account_activation.views.ActivateAccountActivity> activateAccountActivityMembersInjector;

  ActivateAccountInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    this.accountActivationServiceProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AccountActivationServiceProvider.create(root.gcdmApiFactoryProvider, root.configurationFactoryProvider, root.resourcesFactoryProvider, root.settingsStringProviderProvider));
    // Must follow the activator line. The factory captures the field's current value, so reversing
    // the two lines would pass it null.
    this.accountActivationManagerProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AccountActivationManagerProvider.create(root.configurationFactoryProvider, accountActivationServiceProviderProvider, root.carServiceFactoryProvider, root.reactiveSchedulerProviderProvider, root.profileSettingsFactoryProvider, root.resourcesFactoryProvider));
    this.activateAccountActivityMembersInjector = de.torvatec.connected.lib.account_activation.views.ActivateAccountActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.reactiveSchedulerProviderProvider, accountActivationManagerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.account_activation.views.ActivateAccountActivity instance) {
    activateAccountActivityMembersInjector.injectMembers(instance);
  }
}
