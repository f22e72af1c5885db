/*
 * Provides LearnedDestinationsSource by calling provideLegalMapService on the held LegalModule
 * with a login state and a map gateway API, both read on each get(). The result type is what
 * LegalInteractorFactory needs for its destinations view.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.legal.usecase.destinations.LearnedDestinationsSource;
import javax.inject.Provider;

public final class LegalMapServiceFactory implements Factory<LearnedDestinationsSource> {
  private final LegalModule legalModule;

  private final Provider<LoginState> loginStateProvider;

  private final Provider<IMapGatewayApi> mapGatewayApiProvider;

  @Override
  public LearnedDestinationsSource get() {
    return createLegalMapService();
  }

  public LegalMapServiceFactory(
      LegalModule legalModule,
      Provider<LoginState> loginStateProvider,
      Provider<IMapGatewayApi> mapGatewayApiProvider) {
    // Asserts are active only with assertions enabled, so a null argument otherwise passes here
    // silently and breaks on get().
    assert legalModule != null;
    this.legalModule = legalModule;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert mapGatewayApiProvider != null;
    this.mapGatewayApiProvider = mapGatewayApiProvider;
  }

  public LearnedDestinationsSource createLegalMapService() {
    // Order differs from DeleteServiceFactory: login state comes first, then the map gateway,
    // matching provideLegalMapService; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
      legalModule.provideLegalMapService(loginStateProvider.get(), mapGatewayApiProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnedDestinationsSource> create(
      LegalModule legalModule,
      Provider<LoginState> loginStateProvider,
      Provider<IMapGatewayApi> mapGatewayApiProvider) {
    return new LegalMapServiceFactory(legalModule, loginStateProvider, mapGatewayApiProvider);
  }
}
