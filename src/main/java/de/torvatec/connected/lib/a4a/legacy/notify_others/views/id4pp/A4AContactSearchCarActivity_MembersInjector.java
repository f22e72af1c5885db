/*
 * Fills the activity's package-visible viewModel and a4aHelper fields from Dagger providers.
 * injectMembers rejects a null instance with a NullPointerException and then asks each provider
 * once, view model first. The static inject methods each set one field and skip the null check.
 * create builds the same object as the constructor. Each call takes a fresh get() from the
 * provider, so whether the same object is returned depends on that provider.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views.id4pp;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;

import javax.inject.Provider;

public final class A4AContactSearchCarActivity_MembersInjector implements MembersInjector<A4AContactSearchCarActivity> {
  private final Provider<IA4AContactSearchViewModel> viewModelProvider;

  private final Provider<IA4AHelper> a4aHelperProvider;

  public A4AContactSearchCarActivity_MembersInjector(Provider<IA4AContactSearchViewModel> viewModelProvider, Provider<IA4AHelper> a4aHelperProvider) {  
    this.viewModelProvider = viewModelProvider;
    this.a4aHelperProvider = a4aHelperProvider;
  }

  public static MembersInjector<A4AContactSearchCarActivity> create(Provider<IA4AContactSearchViewModel> viewModelProvider, Provider<IA4AHelper> a4aHelperProvider) {  
      return new A4AContactSearchCarActivity_MembersInjector(viewModelProvider, a4aHelperProvider);
  }

  @Override
  public void injectMembers(A4AContactSearchCarActivity instance) {  
    // Checked before either provider is called, so a null instance never triggers a provider
    // lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
  }

  public static void injectViewModel(A4AContactSearchCarActivity instance, Provider<IA4AContactSearchViewModel> viewModelProvider) {  
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectA4aHelper(A4AContactSearchCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {  
    instance.a4aHelper = a4aHelperProvider.get();
  }
}
