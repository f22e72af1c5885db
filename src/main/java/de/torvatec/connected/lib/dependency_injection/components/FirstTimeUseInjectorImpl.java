/*
 * Supplies the two first-time-use screens, tutorial and permissions. initialize builds the
 * tutorial contract provider and its activity injector, then the permissions contract provider and
 * its activity injector, and the two pairs do not depend on each other. Both contracts draw on the
 * root's first-time-use provider and car service, and each inject overload forwards to its own
 * injector.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The FirstTimeUseInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class FirstTimeUseInjectorImpl implements de.torvatec.connected.lib.injection.FirstTimeUseInjector {
  final AppComponent root;
  // Memoized per injector instance, so repeated tutorial injections through one instance share a
  // TutorialContract.
  Provider<de.torvatec.connected.lib.first_time_use.tutorialflow.TutorialContract> firstTimeUseTutorialFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.first_time_use.views.tutorial.FirstTimeUseTutorialActivity> firstTimeUseTutorialActivityMembersInjector;
  Provider<de.torvatec.connected.lib.first_time_use.permissionflow.PermissionsContract> firstTimeUseControllerFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity> firstTimeUsePermissionsActivityMembersInjector;

  FirstTimeUseInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Built from root resources, first-time-use state and car service. It must be assigned before
    // the tutorial members injector below reads this field.
    this.firstTimeUseTutorialFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FirstTimeUseTutorialFactory.create(root.resourcesFactoryProvider, root.firstTimeUseProviderProvider, root.carServiceFactoryProvider));
    this.firstTimeUseTutorialActivityMembersInjector = de.torvatec.connected.lib.first_time_use.views.tutorial.FirstTimeUseTutorialActivity_MembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, firstTimeUseTutorialFactoryProvider, root.reactiveSchedulerProviderProvider);
    // Additionally draws on context helpers, schedulers and user settings storage. The permissions
    // members injector below reads this field, so it is assigned first.
    this.firstTimeUseControllerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FirstTimeUseControllerFactory.create(root.firstTimeUseProviderProvider, root.contextHelperProviderProvider, root.commonHelperFactoryProvider, root.carServiceFactoryProvider, root.reactiveSchedulerProviderProvider, root.userSettingsStorageFactoryProvider));
    // Both activity injectors take the same four root profile and subscription providers, followed
    // by their own contract and the scheduler provider.
    this.firstTimeUsePermissionsActivityMembersInjector = de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, firstTimeUseControllerFactoryProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.first_time_use.views.tutorial.FirstTimeUseTutorialActivity instance) {
    firstTimeUseTutorialActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity instance) {
    firstTimeUsePermissionsActivityMembersInjector.injectMembers(instance);
  }
}
