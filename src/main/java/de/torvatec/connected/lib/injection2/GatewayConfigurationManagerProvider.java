/*
 * Supplies a MarketingSwitchSource by calling createConfigurationManager on a held GatewayModule.
 * The inputs are a GdprConsentSource, a LoginState and a MarketingSwitchRepository, each fetched
 * from its provider at every get. The module builds a new MarketingSwitchManager each time, so
 * nothing is cached here. The GdprConsentSource input is the type that GatewayApiClientProvider
 * produces.
 */
package de.torvatec.connected.lib.injection2;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.configuration_manager.marketing.MarketingSwitchSource;
import de.torvatec.connected.lib.gdpr.GdprConsentSource;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.marketingswitch.repository.MarketingSwitchRepository;
import javax.inject.Provider;

public final class GatewayConfigurationManagerProvider implements Factory<MarketingSwitchSource> {
  /**
   * Unlike the static gateway client method, createConfigurationManager is an instance method, so
   * a module object must be supplied.
   */
  private final GatewayModule gatewayModule;

  private final Provider<GdprConsentSource> gdprConsentSource;

  private final Provider<LoginState> loginState;

  private final Provider<MarketingSwitchRepository> marketingSwitchRepository;

  public GatewayConfigurationManagerProvider(
      GatewayModule gatewayModule,
      Provider<GdprConsentSource> gdprConsentSource,
      Provider<LoginState> loginState,
      Provider<MarketingSwitchRepository> marketingSwitchRepository) {
    assert gatewayModule != null;
    this.gatewayModule = gatewayModule;
    assert gdprConsentSource != null;
    this.gdprConsentSource = gdprConsentSource;
    assert loginState != null;
    this.loginState = loginState;
    assert marketingSwitchRepository != null;
    this.marketingSwitchRepository = marketingSwitchRepository;
  }

  @Override
  public MarketingSwitchSource get() {
    return provideConfigurationManager();
  }

  public MarketingSwitchSource provideConfigurationManager() {
    // Providers are resolved in parameter order: consent source, then login state, then
    // repository. A null manager triggers the checkNotNull failure.
    return checkNotNull(gatewayModule.createConfigurationManager(gdprConsentSource.get(), loginState.get(), marketingSwitchRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MarketingSwitchSource> providerOfConfigurationManager(
      GatewayModule gatewayModule,
      Provider<GdprConsentSource> gdprConsentSource,
      Provider<LoginState> loginState,
      Provider<MarketingSwitchRepository> marketingSwitchRepository) {
    return new GatewayConfigurationManagerProvider(gatewayModule, gdprConsentSource, loginState, marketingSwitchRepository);
  }
}
