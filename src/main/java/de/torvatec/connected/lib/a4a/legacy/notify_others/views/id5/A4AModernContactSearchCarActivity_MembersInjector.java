/*
 * Fills the activity's package-visible viewModel and a4aHelper fields from Dagger providers.
 * injectMembers throws a NullPointerException on a null instance, then assigns the view model
 * first and the helper second. The static inject methods each set a single field and do no null
 * check. create returns a new injector exactly as the constructor would. Each assignment takes
 * get() from its provider, so sharing of objects is decided by those providers.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;

import javax.inject.Provider;

public final class A4AModernContactSearchCarActivity_MembersInjector implements MembersInjector<A4AModernContactSearchCarActivity> {
  private final Provider<IA4AContactSearchViewModel> viewModelProvider;

  private final Provider<IA4AHelper> a4aHelperProvider;

  public A4AModernContactSearchCarActivity_MembersInjector(Provider<IA4AContactSearchViewModel> viewModelProvider, Provider<IA4AHelper> a4aHelperProvider) {  
    this.viewModelProvider = viewModelProvider;
    this.a4aHelperProvider = a4aHelperProvider;
  }

  public static MembersInjector<A4AModernContactSearchCarActivity> create(Provider<IA4AContactSearchViewModel> viewModelProvider, Provider<IA4AHelper> a4aHelperProvider) {  
      return new A4AModernContactSearchCarActivity_MembersInjector(viewModelProvider, a4aHelperProvider);
  }

  @Override
  public void injectMembers(A4AModernContactSearchCarActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
  }

  public static void injectViewModel(A4AModernContactSearchCarActivity instance, Provider<IA4AContactSearchViewModel> viewModelProvider) {  
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectA4aHelper(A4AModernContactSearchCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {  
    instance.a4aHelper = a4aHelperProvider.get();
  }
}
