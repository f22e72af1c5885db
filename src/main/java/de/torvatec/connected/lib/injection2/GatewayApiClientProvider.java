/*
 * Supplies a GdprConsentSource from seven injected providers: the gateway API, login state, locale
 * provider, GDPR storage, two strings for the gateway base URL and app id, and a Brand. It passes
 * them to the static GatewayModule.createGatewayApiClient, which builds a GdprService. Unlike
 * GatewayConfigurationManagerProvider, it holds no module instance, because that creation method
 * is static. Every get resolves all seven providers again and returns a new object.
 */
package de.torvatec.connected.lib.injection2;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.util.brand.Brand;
import de.torvatec.connected.lib.gdpr.GdprConsentSource;
import de.torvatec.connected.lib.gdpr.storage.GdprStorage;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.account.state.LoginState;
import javax.inject.Provider;

public final class GatewayApiClientProvider implements Factory<GdprConsentSource> {
  private final Provider<IGatewayApi> gatewayApi;

  private final Provider<LoginState> loginState;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<GdprStorage> gdprStorage;

  /**
   * The two String providers share a type, so they are told apart only by position. Swapping them
   * at construction would still compile and would send the app id where the base URL is expected.
   */
  private final Provider<String> gatewayBaseUrl;

  private final Provider<String> gatewayAppId;

  private final Provider<Brand> brand;

  public GatewayApiClientProvider(
      Provider<IGatewayApi> gatewayApi,
      Provider<LoginState> loginState,
      Provider<LocaleProvider> localeProvider,
      Provider<GdprStorage> gdprStorage,
      Provider<String> gatewayBaseUrl,
      Provider<String> gatewayAppId,
      Provider<Brand> brand) {
    // Enforced only with assertions enabled.
    assert gatewayApi != null;
    this.gatewayApi = gatewayApi;
    assert loginState != null;
    this.loginState = loginState;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert gdprStorage != null;
    this.gdprStorage = gdprStorage;
    assert gatewayBaseUrl != null;
    this.gatewayBaseUrl = gatewayBaseUrl;
    assert gatewayAppId != null;
    this.gatewayAppId = gatewayAppId;
    assert brand != null;
    this.brand = brand;
  }

  @Override
  public GdprConsentSource get() {
    return provideGatewayApiClient();
  }

  public GdprConsentSource provideGatewayApiClient() {
    // The arguments must follow the order of createGatewayApiClient's parameters, and the names of
    // those parameters differ from these fields. A null result throws NullPointerException.
    return checkNotNull(GatewayModule.createGatewayApiClient(gatewayApi.get(), loginState.get(), localeProvider.get(), gdprStorage.get(), gatewayBaseUrl.get(), gatewayAppId.get(), brand.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GdprConsentSource> providerOfGatewayApiClient(
      Provider<IGatewayApi> gatewayApi,
      Provider<LoginState> loginState,
      Provider<LocaleProvider> localeProvider,
      Provider<GdprStorage> gdprStorage,
      Provider<String> gatewayBaseUrl,
      Provider<String> gatewayAppId,
      Provider<Brand> brand) {
    return new GatewayApiClientProvider(gatewayApi, loginState, localeProvider, gdprStorage, gatewayBaseUrl, gatewayAppId, brand);
  }
}
