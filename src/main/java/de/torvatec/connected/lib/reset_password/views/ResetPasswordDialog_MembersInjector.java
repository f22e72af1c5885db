/*
 * Fills the dialog's two injected fields from providers when onCreate calls inject. The providers
 * are asserted non-null at construction, which is checked only when assertions are enabled. Each
 * injectFields call gets a value from every provider, so whether instances are shared depends on
 * how those providers are scoped.
 */
package de.torvatec.connected.lib.reset_password.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.reset_password.viewmodel.ResetPasswordViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ResetPasswordDialog_MembersInjector implements MembersInjector<ResetPasswordDialog> {

  private final Provider<ResetPasswordViewModel> viewModelProvider;
  private final Provider<CompositeDisposable> disposablesProvider;

  @Override
  public void injectMembers(ResetPasswordDialog instance) {
    injectFields(instance);
  }

  public ResetPasswordDialog_MembersInjector(Provider<ResetPasswordViewModel> viewModelProvider,
                                             Provider<CompositeDisposable> disposablesProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<ResetPasswordDialog> create(Provider<ResetPasswordViewModel> viewModelProvider,
                                                            Provider<CompositeDisposable> disposablesProvider) {
    return new ResetPasswordDialog_MembersInjector(viewModelProvider, disposablesProvider);
  }

  public void injectFields(ResetPasswordDialog instance) {
    // A null target fails at once with an explicit message instead of failing later on field
    // access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
  }
}
