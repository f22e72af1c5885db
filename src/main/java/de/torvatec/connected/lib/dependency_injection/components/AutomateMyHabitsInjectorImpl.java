/*
 * Wires the automate-my-habits settings activity, its settings fragment and the disclaimer
 * fragment from an AutomateHabitsScreenModule plus parent providers. A PresenterFactory feeds the
 * SettingsViewModel, which both the activity and the settings fragment receive, so within one
 * injector they share one view model. The disclaimer fragment gets a separate DisclaimerStore. The
 * module is stored before initialize() runs because the first three factories read it.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The AutomateMyHabitsInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class AutomateMyHabitsInjectorImpl implements de.torvatec.connected.lib.injection.AutomateMyHabitsInjector {
  final AppComponent root;
  final de.torvatec.connected.lib.injection2.AutomateHabitsScreenModule module;
  Provider<de.torvatec.connected.lib.automate_my_habits.presenter.settings.PresenterFactory> settingsAdapterFactoryProviderProvider;
  // Depends on settingsAdapterFactoryProviderProvider, which is why that field is assigned first
  // in initialize(); the shared SettingsViewModel comes from here.
  Provider<de.torvatec.connected.lib.automate_my_habits.presenter.SettingsViewModel> settingsAdapterProviderProvider;
  // Built only from the module and the parent's context client provider, independent of the
  // settings chain above.
  Provider<de.torvatec.connected.lib.automate_my_habits.presenter.DisclaimerStore> automateHabitsRepositoryFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.automate_my_habits.views.AutomateMyHabitsSettingsActivity> automateMyHabitsSettingsActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.automate_my_habits.views.DisclaimerFragment> disclaimerFragmentMembersInjector;
  private MembersInjector<? super de.torvatec.connected.lib.automate_my_habits.views.AutomateMyHabitsSettingsFragment> automateMyHabitsSettingsFragmentMembersInjector;

  AutomateMyHabitsInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.AutomateHabitsScreenModule module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {
    // Each DoubleCheck wrapper builds its object on the first get() and returns that same object
    // for the lifetime of this injector.
    this.settingsAdapterFactoryProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SettingsAdapterFactoryProvider.create(module, root.automateMyHabitsViewModelFactoryProvider, root.ldClientFactoryProvider));
    this.settingsAdapterProviderProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SettingsAdapterProvider.create(module, settingsAdapterFactoryProviderProvider, root.resourcesFactoryProvider, root.networkClientFactoryProvider, root.carServiceFactoryProvider, root.contextClientFactoryProvider));
    this.automateHabitsRepositoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AutomateHabitsRepositoryFactory.create(module, root.contextClientFactoryProvider));
    // The activity takes seven providers: six from the parent and settingsAdapterProviderProvider
    // from here. This line must therefore come after that field is set.
    this.automateMyHabitsSettingsActivityMembersInjector = de.torvatec.connected.lib.automate_my_habits.views.AutomateMyHabitsSettingsActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, settingsAdapterProviderProvider, root.reactiveSchedulerProviderProvider);
    this.disclaimerFragmentMembersInjector = de.torvatec.connected.lib.automate_my_habits.views.DisclaimerFragmentMembersInjector.create(automateHabitsRepositoryFactoryProvider);
    // The settings fragment takes the same settingsAdapterProviderProvider as the activity, so
    // both end up with one SettingsViewModel.
    this.automateMyHabitsSettingsFragmentMembersInjector = de.torvatec.connected.lib.automate_my_habits.views.AutomateHabitsViewMembersInjector.create(settingsAdapterProviderProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.automate_my_habits.views.AutomateMyHabitsSettingsActivity instance) {
    automateMyHabitsSettingsActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.automate_my_habits.views.DisclaimerFragment instance) {
    disclaimerFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.automate_my_habits.views.AutomateMyHabitsSettingsFragment instance) {
    automateMyHabitsSettingsFragmentMembersInjector.injectMembers(instance);
  }
}
