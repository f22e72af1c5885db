/*
 * Returns the RxRelay2 PublishRelay of TokenRefreshResult built by
 * ApiModule.provideRefreshSubject, through one shared stateless instance. No relay is stored here,
 * so each get yields whatever the module returns on that call. A null return throws
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;

public final class TokenCacheFactory implements Factory {
  private static final TokenCacheFactory INSTANCE = new TokenCacheFactory();

  @Override
  public Object get() {
    return createTokenCache();
  }

  public com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult> createTokenCache() {
    return Preconditions
        .checkNotNull(
            ApiModule.provideRefreshSubject(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult>> create() {
    return INSTANCE;
  }
}
