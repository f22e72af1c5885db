/*
 * Fills the activity's package-visible a4aHelper and viewModel fields from Dagger providers.
 * injectMembers throws a NullPointerException on a null instance before any provider is called,
 * then assigns the helper first and the view model second. The static inject methods set one field
 * each without the null check. create is a factory with the same effect as the constructor. Every
 * assignment calls get() on its provider, so the objects returned depend on those providers.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;

import javax.inject.Provider;

public final class A4ACustomSuggestionsCarActivity_MembersInjector implements MembersInjector<A4ACustomSuggestionsCarActivity> {
  private final Provider<IA4AHelper> a4aHelperProvider;

  private final Provider<IA4AContactSearchViewModel> viewModelProvider;

  public A4ACustomSuggestionsCarActivity_MembersInjector(Provider<IA4AHelper> a4aHelperProvider, Provider<IA4AContactSearchViewModel> viewModelProvider) {  
    this.a4aHelperProvider = a4aHelperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<A4ACustomSuggestionsCarActivity> create(Provider<IA4AHelper> a4aHelperProvider, Provider<IA4AContactSearchViewModel> viewModelProvider) {  
      return new A4ACustomSuggestionsCarActivity_MembersInjector(a4aHelperProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(A4ACustomSuggestionsCarActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.a4aHelper = a4aHelperProvider.get();
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectA4aHelper(A4ACustomSuggestionsCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {  
    instance.a4aHelper = a4aHelperProvider.get();
  }

  public static void injectViewModel(A4ACustomSuggestionsCarActivity instance, Provider<IA4AContactSearchViewModel> viewModelProvider) {  
    instance.viewModel = viewModelProvider.get();
  }
}
