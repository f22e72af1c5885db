/*
 * Injects a PreconditioningActivity with an ActionUrlPresenter built only from the ActionUrlModule
 * passed in, plus shared AppComponent services such as profile, analytics, subscription and
 * scheduler providers. initialize() runs once in the constructor, and inject only delegates. The
 * presenter is memoized, so injections through the same instance share it.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The PreconditioningActivityInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class PreconditioningActivityInjectorImpl implements de.torvatec.connected.lib.injection.PreconditioningActivityInjector {
  final AppComponent root;
  final de.torvatec.connected.lib.injection2.ActionUrlModule module;
  Provider<de.torvatec.connected.lib.preconditioning.presentation.ActionUrlPresenter> actionUrlModuleFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.preconditioning.view.PreconditioningActivity> preconditioningActivityMembersInjector;

  PreconditioningActivityInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.ActionUrlModule module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    // Depends on nothing but the module, so a different module instance yields a different
    // presenter. It is assigned before the members injector, which stores this provider.
    this.actionUrlModuleFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ActionUrlModuleFactory.create(module));
    this.preconditioningActivityMembersInjector = de.torvatec.connected.lib.preconditioning.view.PreconditioningActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, actionUrlModuleFactoryProvider, root.reactiveSchedulerProviderProvider, root.carServiceFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.preconditioning.view.PreconditioningActivity instance) {
    preconditioningActivityMembersInjector.injectMembers(instance);
  }
}
