/*
 * Dagger factory yielding an AppLockStateListener: get() asks the provider for a UserStateTracker
 * and returns that tracker through AppModule2.asAppLockStateListener. Preconditions.checkNotNull
 * throws NullPointerException if the result is null.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.services.AppLockStateListener;
import de.torvatec.connected.lib.common.services.UserStateTracker;

public final class AppLockStateListenerFactory implements dagger.internal.Factory<AppLockStateListener> {
  private final javax.inject.Provider<UserStateTracker> userStateTrackerProvider;

  @Override
  public AppLockStateListener get() {
    return provideAppLockStateListener();
  }

  public AppLockStateListenerFactory(javax.inject.Provider<UserStateTracker> userStateTrackerProvider) {
    assert userStateTrackerProvider != null;
    this.userStateTrackerProvider = userStateTrackerProvider;
  }

  /** Proxies {@link AppModule2#asAppLockStateListener(UserStateTracker)}. */
  public AppLockStateListener provideAppLockStateListener() {
    // The provider is queried on every call, so whether callers share one tracker depends on the
    // provider passed to the constructor.
    return dagger.internal.Preconditions.checkNotNull(
        AppModule2.asAppLockStateListener(userStateTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AppLockStateListener> create(javax.inject.Provider<UserStateTracker> userStateTrackerProvider) {
    return new AppLockStateListenerFactory(userStateTrackerProvider);
  }
}
