/*
 * Injects dependencies into the two account-creation activities through Dagger. When the object is
 * built, it makes one MembersInjector per activity from provider fields of the root AppComponent.
 * Each inject overload then hands its activity to the matching injector.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The AccountCreationInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class AccountCreationInjectorImpl implements de.torvatec.connected.lib.injection.AccountCreationInjector {
  final AppComponent root;
  final ComponentProviderImpl parent;

  private MembersInjector<de.torvatec.connected.lib.account_creation.views.CreateAccountActivity> createAccountActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.account_creation.views.AccountConfirmationActivity> accountConfirmationActivityMembersInjector;

  AccountCreationInjectorImpl(AppComponent root, ComponentProviderImpl parent) {
    this.root = root;
    this.parent = parent;
    initialize();
  }

  // root's provider fields are read once, here, so root must have them assigned before this object
  // is built.
  private void initialize() {
    // create takes its providers by position, so the order must match the factory's parameters.
    // Two providers of the same type could be swapped, still compile, and inject the wrong
    // objects.
    this.createAccountActivityMembersInjector = de.torvatec.connected.lib.account_creation.views.CreateAccountActivity_MembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.reactiveSchedulerProviderProvider, root.accountCreationFactoryProvider);
    this.accountConfirmationActivityMembersInjector = de.torvatec.connected.lib.account_creation.views.AccountConfirmationActivity_MembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.accountCreationPresenterProviderProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.account_creation.views.CreateAccountActivity instance) {
    // Only fills the injected members of an activity that already exists; it creates nothing.
    createAccountActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.account_creation.views.AccountConfirmationActivity instance) {
    accountConfirmationActivityMembersInjector.injectMembers(instance);
  }
}
