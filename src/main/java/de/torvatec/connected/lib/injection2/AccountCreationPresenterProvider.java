/*
 * Supplies an AccountCreationView to Dagger: each get() takes an AccountCreationService from its
 * single provider and passes it to AccountCreationModule.createPresenter, which returns a new
 * AccountCreationPresenter.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.account_creation.presenter.AccountCreationView;
import de.torvatec.connected.lib.account_creation.service.AccountCreationService;

import javax.inject.Provider;

public final class AccountCreationPresenterProvider implements Factory<AccountCreationView> {
  private final Provider<AccountCreationService> serviceProvider;

  public AccountCreationPresenterProvider(Provider<AccountCreationService> serviceProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // get().
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AccountCreationView get() {
    // checkNotNull throws a NullPointerException with the message below if createPresenter returns
    // null.
    return Preconditions.checkNotNull(
        AccountCreationModule.createPresenter(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountCreationView> create(
      Provider<AccountCreationService> serviceProvider) {
    return new AccountCreationPresenterProvider(serviceProvider);
  }
}
