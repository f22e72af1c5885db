/*
 * Dagger factory holding one FeatureFlags provider; get() fetches the flags on demand, passes them
 * to AppModule2, and rejects a null relay with a NullPointerException carrying the @Provides
 * message.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import javax.inject.Provider;

/**
 * Supplies the BehaviorRelay of Boolean built by AppModule2.createAvailabilityBehavior from
 * FeatureFlags.
 */
public final class BenderBooleanFactory implements Factory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> {
  private final Provider<FeatureFlags> benderProvider;

  public BenderBooleanFactory(
      Provider<FeatureFlags> benderProvider) {
    assert benderProvider != null;
    this.benderProvider = benderProvider;
  }

  @Override
  public com.jakewharton.rxrelay.BehaviorRelay<Boolean> get() {
    // No caching happens here: every get() fetches FeatureFlags again and calls
    // createAvailabilityBehavior anew, so two calls yield whatever two separate
    // createAvailabilityBehavior calls return.
    return Preconditions.checkNotNull(
        AppModule2.createAvailabilityBehavior(benderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> create(
      Provider<FeatureFlags> benderProvider) {
    return new BenderBooleanFactory(benderProvider);
  }
}
