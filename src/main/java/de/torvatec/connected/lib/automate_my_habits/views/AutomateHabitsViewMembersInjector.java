/*
 * Dagger members injector that assigns a SettingsViewModel and a CompositeDisposable from two
 * providers into AutomateMyHabitsSettingsFragment's public fields; create is a static shortcut to
 * the constructor.
 */
package de.torvatec.connected.lib.automate_my_habits.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.automate_my_habits.presenter.SettingsViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AutomateHabitsViewMembersInjector implements MembersInjector<AutomateMyHabitsSettingsFragment> {
  private final Provider<SettingsViewModel> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public AutomateHabitsViewMembersInjector(
      Provider<SettingsViewModel> viewModelProvider,
      Provider<CompositeDisposable> disposablesProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails at get().
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<AutomateMyHabitsSettingsFragment> create(Provider<SettingsViewModel> viewModelProvider, Provider<CompositeDisposable> disposablesProvider) {
      return new AutomateHabitsViewMembersInjector(viewModelProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(AutomateMyHabitsSettingsFragment instance) {  
    // A null fragment is rejected before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks both providers, and the results are assigned directly into the
    // fragment's public fields.
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
  }

}
