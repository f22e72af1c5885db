/*
 * Supplies the activity screen fragment. initialize builds one cached ActivityScreenActions from
 * the parent's journey manager, card template repository and Analytics binding. A MembersInjector
 * pairs it with two more parent providers and is reused for every inject call.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The ActivityScreenFragmentInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ActivityScreenFragmentInjectorImpl implements de.torvatec.connected.lib.injection.ActivityScreenFragmentInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenActions> activityJourneyViewFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.activity_screen.views.ActivityScreenFragment> activityScreenFragmentMembersInjector;

  ActivityScreenFragmentInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    this.activityJourneyViewFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ActivityJourneyViewFactory.create(root.journeyServiceFactoryProvider, root.cardTemplatesRepositoryFactoryProvider, root.carServiceFactoryProvider));
    // The parent's ActivityScreenModel2 provider is passed raw, so the compiler does not match its
    // type to the injector's parameter. The value reaches the fragment unchecked, and a mismatch
    // would show only as a ClassCastException where the fragment uses it.
    this.activityScreenFragmentMembersInjector = de.torvatec.connected.lib.activity_screen.views.ActivityScreenFragmentMembersInjector.create(activityJourneyViewFactoryProvider, ((Provider) root.activityTripViewFactoryProvider), root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.activity_screen.views.ActivityScreenFragment instance) {
    activityScreenFragmentMembersInjector.injectMembers(instance);
  }
}
