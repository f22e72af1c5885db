package de.torvatec.connected.lib.settings.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.settings.view_models.SettingsViewModel;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsViewModel> viewModelProvider;

  private final Provider<IntentFactory> apiProvider;

  /**
   * Provider names do not describe their contents; apiProvider supplies the external router.
   */
  public SettingsFragment_MembersInjector(Provider<SettingsViewModel> viewModelProvider, Provider<IntentFactory> apiProvider) {  
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<SettingsViewModel> viewModelProvider, Provider<IntentFactory> apiProvider) {  
      return new SettingsFragment_MembersInjector(viewModelProvider, apiProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {  
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set on every call, replacing any earlier values.
    instance.viewModel = viewModelProvider.get();
    instance.externalRouter = apiProvider.get();
  }
}
