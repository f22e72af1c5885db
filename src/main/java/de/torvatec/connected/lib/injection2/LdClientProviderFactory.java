/*
 * Supplies the feature toggle client as a Dagger `Factory` over
 * `LdClientModule.provideLdClientProvider`. Five providers (login-state relay, resources,
 * application, user profile, locale) are read on each `get()`, and the result is null-checked.
 * `LdClientFactory` consumes this client type when it builds the toggle repository.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.account.state.UserProfile;
import de.torvatec.connected.lib.common.session.LoginState;
import de.torvatec.connected.lib.featuretoggle.LaunchDarklyClientProvider;
import de.torvatec.connected.lib.units.LocaleProvider;
import javax.inject.Provider;

public final class LdClientProviderFactory implements Factory<LaunchDarklyClientProvider> {

  private final LdClientModule module;

  /**
   * Yields the relay of login-state changes that the client takes. Whichever relay instance this
   * provider returns is the one the new client is given.
   */
  private final Provider<com.jakewharton.rxrelay2.Relay<LoginState>> loginStateRelayProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ConnectedApp> connectedAppProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<LocaleProvider> localeProvider;

  public LdClientProviderFactory(
      LdClientModule module,
      Provider<com.jakewharton.rxrelay2.Relay<LoginState>> loginStateRelayProvider,
      Provider<Resources> resourcesProvider,
      Provider<ConnectedApp> connectedAppProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<LocaleProvider> localeProvider) {

    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first `get()`.
    assert module != null;
    this.module = module;

    assert loginStateRelayProvider != null;
    this.loginStateRelayProvider = loginStateRelayProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert connectedAppProvider != null;
    this.connectedAppProvider = connectedAppProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert localeProvider != null;

    this.localeProvider = localeProvider;
  }

  /** {@inheritDoc}. */
  @Override
  public LaunchDarklyClientProvider get() {
    // A new client is built per call unless the providers hand back shared objects. A null from
    // the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLdClientProvider(
            loginStateRelayProvider.get(),
            resourcesProvider.get(),
            connectedAppProvider.get(),
            userProfileProvider.get(),
            localeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returning the `Factory` interface.
   */
  public static Factory<LaunchDarklyClientProvider> create(
      LdClientModule module,
      Provider<com.jakewharton.rxrelay2.Relay<LoginState>> loginStateRelayProvider,
      Provider<Resources> resourcesProvider,
      Provider<ConnectedApp> connectedAppProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<LocaleProvider> localeProvider) {
    return new LdClientProviderFactory(
        module,
        loginStateRelayProvider,
        resourcesProvider,
        connectedAppProvider,
        userProfileProvider,
        localeProvider);
  }
}
