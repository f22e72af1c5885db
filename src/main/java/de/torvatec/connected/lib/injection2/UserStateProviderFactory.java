package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.services.UserStateProvider;
import de.torvatec.connected.lib.common.services.UserStateTracker;

/**
 * Factory that resolves the tracker on each get and exposes it as the user-state provider.
 */
public final class UserStateProviderFactory implements c.a.b_2<UserStateProvider> {
  private final javax.a.a_2<UserStateTracker> servicesProvider;

  @Override
  public UserStateProvider b() {
    return provideUserStateProvider();
  }

  public UserStateProviderFactory(javax.a.a_2<UserStateTracker> servicesProvider) {
    assert servicesProvider != null;
    this.servicesProvider = servicesProvider;
  }

  /** Proxies {@link AppModule2#asUserStateProvider(UserStateTracker)}. */
  public UserStateProvider provideUserStateProvider() {
    // Rejects a null result with a clear message instead of letting null reach injected code.
    return c.a.e_2.a(
        AppModule2.asUserStateProvider(servicesProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<UserStateProvider> create(javax.a.a_2<UserStateTracker> servicesProvider) {
    return new UserStateProviderFactory(servicesProvider);
  }
}
