/*
 * Builds a PiiProxyService by passing six injected values to ApiModule.provideApiConfiguration: a
 * ToggleRepository, a LoginState and four strings. The constructor, or the static create, stores
 * one Provider per value, and nothing is read from them until get() runs. get() then pulls each
 * value in field order and passes them by position. The four String providers share a type, so
 * their order in the constructor and in create must match the parameter order of
 * provideApiConfiguration, or values would be swapped with no compile error.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.pii.PiiProxyService;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PiiProxyServiceFactory implements Factory<PiiProxyService> {
  private final Provider<ToggleRepository> toggleRepositoryProvider;

  private final Provider<LoginState> loginStateProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<String> apiKeyProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<String> localeProvider;

  public PiiProxyServiceFactory(
      Provider<ToggleRepository> toggleRepositoryProvider,
      Provider<LoginState> loginStateProvider,
      Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider,
      Provider<String> userAgentProvider,
      Provider<String> localeProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is and fails later, at get(), with a NullPointerException.
    assert toggleRepositoryProvider != null;
    this.toggleRepositoryProvider = toggleRepositoryProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert apiKeyProvider != null;
    this.apiKeyProvider = apiKeyProvider;
    assert userAgentProvider != null;
    this.userAgentProvider = userAgentProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  @Override
  public PiiProxyService get() {
    // No result is kept, so every call reads all six providers again. A null from
    // provideApiConfiguration makes checkNotNull throw a NullPointerException with the message
    // below rather than return null.
    return Preconditions.checkNotNull(
        ApiModule.provideApiConfiguration(
            toggleRepositoryProvider.get(),
            loginStateProvider.get(),
            baseUrlProvider.get(),
            apiKeyProvider.get(),
            userAgentProvider.get(),
            localeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards the arguments to the constructor unchanged, so callers must keep the same parameter
   * order.
   */
  public static Factory<PiiProxyService> create(
      Provider<ToggleRepository> toggleRepositoryProvider,
      Provider<LoginState> loginStateProvider,
      Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider,
      Provider<String> userAgentProvider,
      Provider<String> localeProvider) {
    return new PiiProxyServiceFactory(
        toggleRepositoryProvider,
        loginStateProvider,
        baseUrlProvider,
        apiKeyProvider,
        userAgentProvider,
        localeProvider);
  }
}
