/*
 * Produces the AuthInterceptor by resolving ten providers and handing their values to
 * ApiModule.provideOauthRepository. They cover token refresh, request headers, the OkHttp
 * dispatcher, the forced-upgrade parser and subject, login state, a logout-reason relay, a
 * ReentrantLock, the toggle repository and the locale provider. The factory holds only providers;
 * every get call resolves all ten again and calls the module. Whether the interceptor shares a
 * lock or relay with other objects therefore depends on how those providers are scoped. A null
 * result triggers NullPointerException via Preconditions.checkNotNull.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgrade;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeParser;
import de.torvatec.connected.lib.apis.gateway.models.oauth.AuthInterceptor;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;

import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Provider;

/**
 * Dagger factory for AuthInterceptor built from ten dependencies. Arguments go
 * strictly by position into ApiModule.provideOauthRepository, so reordering fields or parameters
 * must be mirrored there.
 */
public final class OAuthTokenFactory implements Factory {
  private final Provider<TokenRefresher> tokenRefreshApi;

  private final Provider<RequestHeaderSource> requestHeaderSource;

  /**
   * Filled from the constructor parameter named executorProvider.
   */
  private final Provider<okhttp3.Dispatcher> dispatcher;

  /**
   * Filled from the constructor parameter named gatewayModelProvider.
   */
  private final Provider<ForcedUpgradeParser> forcedUpgradeParser;

  private final Provider<LoginState> loginState;

  /**
   * An RxJava 1 Subject whose input and output types are both ForcedUpgrade.
   */
  private final Provider<rx.subjects.Subject<ForcedUpgrade, ForcedUpgrade>> subject;

  /**
   * An RxRelay2 relay of LogoutReason, filled from the constructor parameter named cacheProvider.
   */
  private final Provider<com.jakewharton.rxrelay2.Relay<LogoutReason>> logoutReasonRelay;

  /**
   * The lock comes from the provider; this factory neither creates nor keeps one itself, so mutual
   * exclusion across objects depends on that provider returning the same lock.
   */
  private final Provider<ReentrantLock> lock;

  private final Provider<ToggleRepository> toggleRepository;

  private final Provider<LocaleProvider> localeProvider;

  public OAuthTokenFactory(
      final Provider<TokenRefresher> tokenRefreshApiProvider,
      final Provider<RequestHeaderSource> requestHeaderSourceProvider,
      final Provider<okhttp3.Dispatcher> executorProvider,
      final Provider<ForcedUpgradeParser> gatewayModelProvider,
      final Provider<LoginState> loginStateProvider,
      final Provider<rx.subjects.Subject<ForcedUpgrade, ForcedUpgrade>> subjectProvider,
      final Provider<com.jakewharton.rxrelay2.Relay<LogoutReason>> cacheProvider,
      final Provider<ReentrantLock> lockProvider,
      final Provider<ToggleRepository> toggleRepositoryProvider,
      final Provider<LocaleProvider> localeProviderProvider) {
    // Each assert checks a provider only when assertions are enabled; the field stores happen
    // regardless.
    assert tokenRefreshApiProvider != null;
    tokenRefreshApi = tokenRefreshApiProvider;
    assert requestHeaderSourceProvider != null;
    requestHeaderSource = requestHeaderSourceProvider;
    assert executorProvider != null;
    dispatcher = executorProvider;
    assert gatewayModelProvider != null;
    forcedUpgradeParser = gatewayModelProvider;
    assert loginStateProvider != null;
    loginState = loginStateProvider;
    assert subjectProvider != null;
    subject = subjectProvider;
    assert cacheProvider != null;
    logoutReasonRelay = cacheProvider;
    assert lockProvider != null;
    lock = lockProvider;
    assert toggleRepositoryProvider != null;
    toggleRepository = toggleRepositoryProvider;
    assert localeProviderProvider != null;
    localeProvider = localeProviderProvider;
  }

  @Override
  public Object get() {
    return createOAuthToken();
  }

  public AuthInterceptor createOAuthToken() {
    // The ten get calls run left to right in argument order, each once per call, before
    // provideOauthRepository runs, so any side effect of a provider happens in that order.
    return Preconditions
        .checkNotNull(
            ApiModule.provideOauthRepository(tokenRefreshApi.get(),
                requestHeaderSource.get(), dispatcher.get(), forcedUpgradeParser.get(),
                loginState.get(), subject.get(), logoutReasonRelay.get(), lock.get(),
                toggleRepository.get(), localeProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through.
   */
  public static Factory<AuthInterceptor> create(
      final Provider<TokenRefresher> tokenRefreshApi,
      final Provider<RequestHeaderSource> requestHeaderSource,
      final Provider<okhttp3.Dispatcher> dispatcher,
      final Provider<ForcedUpgradeParser> forcedUpgradeParser,
      final Provider<LoginState> loginState,
      final Provider<rx.subjects.Subject<ForcedUpgrade, ForcedUpgrade>> subject,
      final Provider<com.jakewharton.rxrelay2.Relay<LogoutReason>> logoutReasonRelay,
      final Provider<ReentrantLock> lock,
      final Provider<ToggleRepository> toggleRepository,
      final Provider<LocaleProvider> localeProvider) {
    return new OAuthTokenFactory(tokenRefreshApi, requestHeaderSource, dispatcher,
        forcedUpgradeParser, loginState, subject, logoutReasonRelay, lock, toggleRepository,
        localeProvider);
  }
}
