package de.torvatec.connected.lib.injection2;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.configuration_manager.marketing.MarketingSwitchSource;
import de.torvatec.connected.lib.gdpr.GdprConsentSource;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.marketingswitch.repository.MarketingSwitchRepository;
import javax.inject.Provider;

/**
 * Factory for MarketingSwitchSource. It depends on GdprConsentSource, so building it also triggers
 * creation of the consent source through its provider.
 */
public final class GatewayConfigurationManagerProvider implements Factory<MarketingSwitchSource> {
  private final GatewayModule gatewayModule;

  private final Provider<GdprConsentSource> gatewayApiClient;

  private final Provider<LoginState> networkClient;

  private final Provider<MarketingSwitchRepository> resourceStrings;

  public GatewayConfigurationManagerProvider(
      GatewayModule gatewayModule,
      Provider<GdprConsentSource> gatewayApiClient,
      Provider<LoginState> networkClient,
      Provider<MarketingSwitchRepository> resourceStrings) {
    // Asserts are skipped unless assertions are enabled, so null providers are not rejected in
    // normal runs.
    assert gatewayModule != null;
    this.gatewayModule = gatewayModule;
    assert gatewayApiClient != null;
    this.gatewayApiClient = gatewayApiClient;
    assert networkClient != null;
    this.networkClient = networkClient;
    assert resourceStrings != null;
    this.resourceStrings = resourceStrings;
  }

  @Override
  public MarketingSwitchSource get() {
    return provideConfigurationManager();
  }

  public MarketingSwitchSource provideConfigurationManager() {
    // A new MarketingSwitchManager is created per call. The argument order follows
    // createConfigurationManager.
    return checkNotNull(gatewayModule.createConfigurationManager(gatewayApiClient.get(), networkClient.get(), resourceStrings.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MarketingSwitchSource> providerOfConfigurationManager(
      GatewayModule gatewayModule,
      Provider<GdprConsentSource> gatewayApiClient,
      Provider<LoginState> networkClient,
      Provider<MarketingSwitchRepository> resourceStrings) {
    return new GatewayConfigurationManagerProvider(gatewayModule, gatewayApiClient, networkClient, resourceStrings);
  }
}
