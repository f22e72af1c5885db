/*
 * Binds DeleteAllDataAction by calling provideDeleteService on a LegalModule instance held by the
 * factory. The gateway API and login state are taken fresh from their providers on each get().
 * LegalPresenterFactory takes a provider of this same type.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.legal.usecase.deletion.DeleteAllDataAction;
import javax.inject.Provider;

public final class DeleteServiceFactory implements Factory<DeleteAllDataAction> {
  private final LegalModule legalModule;

  private final Provider<IGatewayApi> gatewayApiProvider;

  private final Provider<LoginState> loginStateProvider;

  @Override
  public DeleteAllDataAction get() {
    return createDeleteService();
  }

  public DeleteServiceFactory(
      LegalModule legalModule,
      Provider<IGatewayApi> gatewayApiProvider,
      Provider<LoginState> loginStateProvider) {
    // The module is a plain instance, not a provider, so every object built here comes from the
    // same LegalModule; the asserts only check anything when assertions are enabled.
    assert legalModule != null;
    this.legalModule = legalModule;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
  }

  public DeleteAllDataAction createDeleteService() {
    // Gateway first, login state second, as provideDeleteService declares; a null return fails
    // fast with a NullPointerException.
    return Preconditions.checkNotNull(
      legalModule.provideDeleteService(gatewayApiProvider.get(), loginStateProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeleteAllDataAction> create(
      LegalModule legalModule,
      Provider<IGatewayApi> gatewayApiProvider,
      Provider<LoginState> loginStateProvider) {
    return new DeleteServiceFactory(legalModule, gatewayApiProvider, loginStateProvider);
  }
}
