/*
 * Dagger factory that builds a HumorBotFactory. Each get() pulls one value from each of its seven
 * providers and passes them in parameter order to AppModule2.createHumorbotService.
 * Preconditions.checkNotNull turns a null result into a NullPointerException. The static create
 * method wraps the constructor and returns the result typed as the Factory interface.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.humorbot50.HumorBotFactory;
import de.torvatec.connected.lib.location.tracker.LocationSource2;

public final class HumorbotServiceFactory implements dagger.internal.Factory<HumorBotFactory> {
  /**
   * There is one provider per createHumorbotService parameter, and the fields follow the argument
   * order used in provideHumorbotService.
   */
  private final javax.inject.Provider<ConnectedApp> appProvider;

  private final javax.inject.Provider<LoginState> accountProvider;

  private final javax.inject.Provider<okhttp3.OkHttpClient> httpClientProvider;

  private final javax.inject.Provider<TokenRefresher> tokenRefreshProvider;

  private final javax.inject.Provider<LocationSource2> locationSource2Provider;

  private final javax.inject.Provider<Geocoder2> geocoder2Provider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  @Override
  public HumorBotFactory get() {
    // get() delegates directly, so its behavior and null check are those of
    // provideHumorbotService.
    return provideHumorbotService();
  }

  public HumorbotServiceFactory(
      javax.inject.Provider<ConnectedApp> appProvider,
      javax.inject.Provider<LoginState> accountProvider,
      javax.inject.Provider<okhttp3.OkHttpClient> httpClientProvider,
      javax.inject.Provider<TokenRefresher> tokenRefreshProvider,
      javax.inject.Provider<LocationSource2> locationSource2Provider,
      javax.inject.Provider<Geocoder2> geocoder2Provider,
      javax.inject.Provider<Resources> resourcesProvider) {
    // These null checks are asserts, so they run only with assertions enabled; without them, a
    // null provider surfaces later as a NullPointerException inside get().
    assert appProvider != null;
    this.appProvider = appProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert tokenRefreshProvider != null;
    this.tokenRefreshProvider = tokenRefreshProvider;
    assert locationSource2Provider != null;
    this.locationSource2Provider = locationSource2Provider;
    assert geocoder2Provider != null;
    this.geocoder2Provider = geocoder2Provider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /** Proxies {@link AppModule2#createHumorbotService(ConnectedApp, LoginState, f.x, TokenRefresher, LocationSource2, Geocoder2, Resources)}. */
  public HumorBotFactory provideHumorbotService() {
    // Every provider is called on every invocation and nothing is cached here, so when a provider
    // creates new objects, each HumorBotFactory gets its own set.
    return dagger.internal.Preconditions.checkNotNull(
        AppModule2.createHumorbotService(
            appProvider.get(),
            accountProvider.get(),
            httpClientProvider.get(),
            tokenRefreshProvider.get(),
            locationSource2Provider.get(),
            geocoder2Provider.get(),
            resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call; the caller holds it and decides how often get() runs.
   */
  public static dagger.internal.Factory<HumorBotFactory> create(
      javax.inject.Provider<ConnectedApp> appProvider,
      javax.inject.Provider<LoginState> accountProvider,
      javax.inject.Provider<okhttp3.OkHttpClient> httpClientProvider,
      javax.inject.Provider<TokenRefresher> tokenRefreshProvider,
      javax.inject.Provider<LocationSource2> locationSource2Provider,
      javax.inject.Provider<Geocoder2> geocoder2Provider,
      javax.inject.Provider<Resources> resourcesProvider) {
    return new HumorbotServiceFactory(
        appProvider,
        accountProvider,
        httpClientProvider,
        tokenRefreshProvider,
        locationSource2Provider,
        geocoder2Provider,
        resourcesProvider);
  }
}
