/*
 * Injects TemperaturePickerDialogFragment with a SettingsRepository built from the given
 * AutomateHabitsModule and the parent's network client provider, one repository per injector
 * instance.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The AutomateHabitsInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class AutomateHabitsInjectorImpl implements de.torvatec.connected.lib.injection.AutomateHabitsInjector {
  final AppComponent root;
  final de.torvatec.connected.lib.injection2.AutomateHabitsModule module;
  Provider<de.torvatec.connected.lib.automate_my_habits.presenter.SettingsRepository> habitsProcessorFactoryProvider;
  private MembersInjector<? super de.torvatec.connected.lib.automate_my_habits.views.TemperaturePickerDialogFragment> temperaturePickerDialogFragmentMembersInjector;

  AutomateHabitsInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.AutomateHabitsModule module) {
    this.root = root;
    // Must be assigned before initialize(), which passes module into
    // HabitsProcessorFactory.create; swapping the two lines would hand that factory null.
    this.module = module;
    initialize();
  }

  private void initialize() {
    // DoubleCheck makes the repository lazy and shared: nothing is built until a fragment is first
    // injected, and later fragments reuse the same object.
    this.habitsProcessorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.HabitsProcessorFactory.create(module, root.networkClientFactoryProvider));
    this.temperaturePickerDialogFragmentMembersInjector = de.torvatec.connected.lib.automate_my_habits.views.TemperaturePickerMembersInjector.create(habitsProcessorFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.automate_my_habits.views.TemperaturePickerDialogFragment instance) {
    temperaturePickerDialogFragmentMembersInjector.injectMembers(instance);
  }
}
