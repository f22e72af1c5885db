/*
 * Injects a SettingsFragment by holding two providers and, on each injectMembers call, writing one
 * get result from each into the fragment's viewModel and externalRouter fields.
 */
package de.torvatec.connected.lib.settings.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.settings.view_models.SettingsViewModel;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsViewModel> viewModelProvider;

  private final Provider<IntentFactory> externalRouterProvider;

  /**
   * externalRouterProvider supplies the external router.
   */
  public SettingsFragment_MembersInjector(Provider<SettingsViewModel> viewModelProvider, Provider<IntentFactory> externalRouterProvider) {  
    // These null checks run only when Java assertions are enabled; without them a null provider
    // surfaces later, at injection.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert externalRouterProvider != null;
    this.externalRouterProvider = externalRouterProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<SettingsViewModel> viewModelProvider, Provider<IntentFactory> externalRouterProvider) {  
      return new SettingsFragment_MembersInjector(viewModelProvider, externalRouterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {  
    // A null fragment throws before either provider is called, so nothing is left half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.externalRouter = externalRouterProvider.get();
  }
}
