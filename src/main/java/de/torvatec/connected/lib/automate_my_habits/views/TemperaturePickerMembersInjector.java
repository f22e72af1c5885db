/*
 * Dagger members injector that assigns the SettingsRepository from its provider into
 * TemperaturePickerDialogFragment's public viewModel field; create is a static shortcut to the
 * constructor.
 */
package de.torvatec.connected.lib.automate_my_habits.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.automate_my_habits.presenter.SettingsRepository;

import javax.inject.Provider;

public final class TemperaturePickerMembersInjector implements MembersInjector<TemperaturePickerDialogFragment> {
  private final Provider<SettingsRepository> viewModelProvider;

  public TemperaturePickerMembersInjector(
      Provider<SettingsRepository> viewModelProvider) {  
    // This assert runs only when assertions are enabled; otherwise a null provider is accepted
    // here and fails at get().
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TemperaturePickerDialogFragment> create(Provider<SettingsRepository> viewModelProvider) {
      return new TemperaturePickerMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TemperaturePickerDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, and the result is assigned directly.
    instance.viewModel = viewModelProvider.get();
  }

}
