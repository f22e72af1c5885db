/*
 * A provide() call reads both providers and passes them to BenderProviders.createSecureFlag, which
 * returns a new SecureFlagStorage.
 */
package de.torvatec.connected.lib.injection2;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.debug.SecureFlag;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import javax.inject.Provider;

/**
 * Factory for SecureFlag. It combines FeatureFlags with an com.jakewharton.rxrelay.BehaviorRelay<Boolean> that
 * createSecureFlag names isDebugVisible.
 */
public final class BenderSecureFlagProvider implements Factory {
    private final Provider<FeatureFlags> benderProvider;
  /**
   * This is the only Boolean relay this factory takes, and it becomes the second argument to
   * createSecureFlag.
   */
  private final Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> booleanProvider;

  public BenderSecureFlagProvider(
      Provider<FeatureFlags> benderProvider, 
      Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> booleanProvider) {
    assert benderProvider != null;
    this.benderProvider = benderProvider;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
  }

  public SecureFlag provide() {
    // A null result throws a NullPointerException with the checkNotNull message rather than being
    // returned.
    return Preconditions.checkNotNull(BenderProviders.createSecureFlag(benderProvider.get(), booleanProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<SecureFlag> create(
      Provider<FeatureFlags> benderProvider, 
      Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> booleanProvider) {
    // Only stores the two providers; no relay or flags are fetched until get() or provide().
    return new BenderSecureFlagProvider(benderProvider, booleanProvider);
  }
}
