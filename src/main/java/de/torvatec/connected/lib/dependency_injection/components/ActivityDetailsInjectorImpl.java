/*
 * Supplies the activity details screen. The caller passes an ActivityScreenModule, and initialize
 * builds a cached ArgumentsProvider from it. A MembersInjector combines that provider with five of
 * the parent's providers for inject to reuse. Each activityDetailsInjector call makes a new
 * instance, with its own ArgumentsProvider.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The ActivityDetailsInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ActivityDetailsInjectorImpl implements de.torvatec.connected.lib.injection.ActivityDetailsInjector {
  final AppComponent root;
  final de.torvatec.connected.lib.injection2.ActivityScreenModule module;
  Provider<de.torvatec.connected.lib.activity_screen.presentation.details.ArgumentsProvider> activityScreenFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.activity_screen.views.details.ActivityDetailsActivity> activityDetailsActivityMembersInjector;

  ActivityDetailsInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.ActivityScreenModule module) {
    this.root = root;
    // Assigned before initialize runs, since ActivityScreenFactory.create reads this field.
    // Nothing here checks the module, so a null one would be passed on as null.
    this.module = module;
    initialize();
  }

  private void initialize() {
    this.activityScreenFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ActivityScreenFactory.create(module));
    this.activityDetailsActivityMembersInjector = de.torvatec.connected.lib.activity_screen.views.details.ActivityDetailsActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, activityScreenFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.activity_screen.views.details.ActivityDetailsActivity instance) {
    activityDetailsActivityMembersInjector.injectMembers(instance);
  }
}
