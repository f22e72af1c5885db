/*
 * Supplies the TokenRefresher by resolving a ServiceLauncher, a RequestHeaderSource, a
 * PublishRelay of TokenRefreshResult, a client id and a client secret, and passing them to
 * ApiModule.provideTokenRefresher. Nothing is cached: each get resolves all five providers and
 * calls the module again. Any sharing of the relay with other consumers therefore depends on how
 * its provider is bound. A null result throws NullPointerException through
 * Preconditions.checkNotNull.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.common.service.ServiceLauncher;

import javax.inject.Provider;

/**
 * Dagger factory for TokenRefresher.
 * clientId and clientSecret are both Provider<String>, so swapping them still compiles; keep the
 * order that ApiModule.provideTokenRefresher expects.
 */
public final class TokenRefreshServiceFactory implements Factory {
  private final Provider<ServiceLauncher> serviceLauncher;

  private final Provider<RequestHeaderSource> requestHeaderSource;

  /**
   * TokenCacheFactory produces a value of this type; the relay obtained here goes to the module
   * unchanged.
   */
  private final Provider<com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult>> tokenCache;

  private final Provider<String> clientId;

  private final Provider<String> clientSecret;

  public TokenRefreshServiceFactory(
      final Provider<ServiceLauncher> serviceLauncherProvider,
      final Provider<RequestHeaderSource> requestHeaderSourceProvider,
      final Provider<com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult>> tokenCacheProvider,
      final Provider<String> clientIdProvider,
      final Provider<String> clientSecretProvider) {
    // Assertions are checked only when enabled, so without them a null provider is stored and
    // fails at the first get.
    assert serviceLauncherProvider != null;
    serviceLauncher = serviceLauncherProvider;
    assert requestHeaderSourceProvider != null;
    requestHeaderSource = requestHeaderSourceProvider;
    assert tokenCacheProvider != null;
    tokenCache = tokenCacheProvider;
    assert clientIdProvider != null;
    clientId = clientIdProvider;
    assert clientSecretProvider != null;
    clientSecret = clientSecretProvider;
  }

  @Override
  public Object get() {
    return createTokenRefreshService();
  }

  public TokenRefresher createTokenRefreshService() {
    // Providers are queried left to right, once each per call, before the module method runs; an
    // exception from any of them stops the build.
    return Preconditions
        .checkNotNull(
            ApiModule.provideTokenRefresher(serviceLauncher.get(), requestHeaderSource.get(),
                tokenCache.get(), clientId.get(), clientSecret.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenRefresher> create(
      final Provider<ServiceLauncher> serviceLauncher,
      final Provider<RequestHeaderSource> requestHeaderSource,
      final Provider<com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult>> tokenCache,
      final Provider<String> clientId,
      final Provider<String> clientSecret) {
    return new TokenRefreshServiceFactory(serviceLauncher, requestHeaderSource, tokenCache,
        clientId, clientSecret);
  }
}
