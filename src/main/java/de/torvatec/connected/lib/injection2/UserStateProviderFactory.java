/*
 * Dagger factory yielding a UserStateProvider: get() fetches a UserStateTracker from the provider
 * and returns it through AppModule2.asUserStateProvider, which hands back the same object.
 * Preconditions.checkNotNull throws NullPointerException if the result is null.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.services.UserStateProvider;
import de.torvatec.connected.lib.common.services.UserStateTracker;

public final class UserStateProviderFactory implements dagger.internal.Factory<UserStateProvider> {
  private final javax.inject.Provider<UserStateTracker> userStateTrackerProvider;

  @Override
  public UserStateProvider get() {
    return provideUserStateProvider();
  }

  public UserStateProviderFactory(javax.inject.Provider<UserStateTracker> userStateTrackerProvider) {
    // This assert runs only with assertions enabled; otherwise a null provider fails at the first
    // get().
    assert userStateTrackerProvider != null;
    this.userStateTrackerProvider = userStateTrackerProvider;
  }

  /** Proxies {@link AppModule2#asUserStateProvider(UserStateTracker)}. */
  public UserStateProvider provideUserStateProvider() {
    return dagger.internal.Preconditions.checkNotNull(
        AppModule2.asUserStateProvider(userStateTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UserStateProvider> create(javax.inject.Provider<UserStateTracker> userStateTrackerProvider) {
    return new UserStateProviderFactory(userStateTrackerProvider);
  }
}
