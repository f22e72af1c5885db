/*
 * Supplies a MarketingSwitchRepository by collecting the marketing switch API, Android Resources,
 * the LoginState and a MarketingSwitchStorage from providers and passing them to
 * MarketingSwitchModule.provideMarketingSwitch. As in MarketingSwitchApiFactory, the work happens
 * directly in get(), and no result is cached, so every call reaches the module again.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.marketing_switch.IMarketingSwitchApi;
import de.torvatec.connected.lib.marketingswitch.repository.MarketingSwitchRepository;
import de.torvatec.connected.lib.marketingswitch.storage.MarketingSwitchStorage;
import de.torvatec.connected.lib.account.state.LoginState;
import javax.inject.Provider;

public final class MarketingSwitchServiceFactory implements Factory<MarketingSwitchRepository> {
  private final MarketingSwitchModule module;

  private final Provider<IMarketingSwitchApi> marketingSwitchApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LoginState> loginStateProvider;

  private final Provider<MarketingSwitchStorage> marketingSwitchStorageProvider;

  public MarketingSwitchServiceFactory(
      MarketingSwitchModule module,
      Provider<IMarketingSwitchApi> marketingSwitchApiProvider,
      Provider<Resources> resourcesProvider,
      Provider<LoginState> loginStateProvider,
      Provider<MarketingSwitchStorage> marketingSwitchStorageProvider) {
    // Each assert runs only when Java assertions are enabled; without them, a null argument is
    // stored and fails only once get() dereferences it.
    assert module != null;
    this.module = module;
    assert marketingSwitchApiProvider != null;
    this.marketingSwitchApiProvider = marketingSwitchApiProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert marketingSwitchStorageProvider != null;
    this.marketingSwitchStorageProvider = marketingSwitchStorageProvider;
  }

  @Override
  public MarketingSwitchRepository get() {
    // Providers are resolved left to right, API first and storage last, before the module is
    // called; a null repository raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMarketingSwitch(
            marketingSwitchApiProvider.get(),
            resourcesProvider.get(),
            loginStateProvider.get(),
            marketingSwitchStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MarketingSwitchRepository> create(
      MarketingSwitchModule module,
      Provider<IMarketingSwitchApi> marketingSwitchApiProvider,
      Provider<Resources> resourcesProvider,
      Provider<LoginState> loginStateProvider,
      Provider<MarketingSwitchStorage> marketingSwitchStorageProvider) {
    // Returns a new factory on each call; two factories built from the same providers still share
    // whatever those providers return.
    return new MarketingSwitchServiceFactory(
        module,
        marketingSwitchApiProvider,
        resourcesProvider,
        loginStateProvider,
        marketingSwitchStorageProvider);
  }
}
