/*
 * Dagger factory that defers all construction to AppModule2.createSettingBehavior, feeding it
 * FeatureFlags taken from the injected provider at the moment get() runs.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import javax.inject.Provider;

/**
 * Supplies the Boolean-typed BehaviorRelay built by AppModule2.createSettingBehavior from
 * FeatureFlags.
 */
public final class BenderSubjectFactory implements Factory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> {
  private final Provider<FeatureFlags> benderProvider;

  public BenderSubjectFactory(
      Provider<FeatureFlags> benderProvider) {
    // Enforced only with assertions enabled; without them a null provider fails on its first get()
    // call.
    assert benderProvider != null;
    this.benderProvider = benderProvider;
  }

  @Override
  public com.jakewharton.rxrelay.BehaviorRelay<Boolean> get() {
    // A null relay from AppModule2 becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        AppModule2.createSettingBehavior(benderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> create(
      Provider<FeatureFlags> benderProvider) {
    return new BenderSubjectFactory(benderProvider);
  }
}
