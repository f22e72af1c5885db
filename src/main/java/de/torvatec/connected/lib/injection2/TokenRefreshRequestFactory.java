/*
 * Builds the TokenRefreshStore by resolving a PreferenceStore, an Analytics instance and a
 * Session2 and passing them to ApiModule.provideTokenRefreshHelper. Each get call resolves all
 * three providers again and calls the module, so the store is not cached here. A null result
 * raises NullPointerException through Preconditions.checkNotNull.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshStore;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.session.Session2;

import javax.inject.Provider;

/**
 * Dagger factory for the TokenRefreshStore. The
 * constructor arguments go by position, so the order PreferenceStore, Analytics, Session2 must be
 * kept.
 */
public final class TokenRefreshRequestFactory implements Factory {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Session2> session2Provider;

  public TokenRefreshRequestFactory(
      final Provider<PreferenceStore> preferenceStoreProvider,
      final Provider<Analytics> analyticsProvider,
      final Provider<Session2> session2Provider) {
    // Asserts run only when assertions are enabled; the fields carry the same names as the
    // parameters, hence the this qualifier.
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert session2Provider != null;
    this.session2Provider = session2Provider;
  }

  @Override
  public Object get() {
    return createTokenRefreshRequest();
  }

  public TokenRefreshStore createTokenRefreshRequest() {
    // The three providers are queried in argument order, once per call; a failure in any of them
    // propagates before the module method runs.
    return Preconditions
        .checkNotNull(
            ApiModule.provideTokenRefreshHelper(preferenceStoreProvider.get(),
                analyticsProvider.get(), session2Provider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenRefreshStore> create(
      final Provider<PreferenceStore> preferenceStoreProvider,
      final Provider<Analytics> analyticsProvider,
      final Provider<Session2> session2Provider) {
    return new TokenRefreshRequestFactory(preferenceStoreProvider, analyticsProvider,
        session2Provider);
  }
}
