/*
 * Builds a BehaviorRelay of Boolean by handing the FeatureFlags from its provider to
 * AppModule2.createFeatureBehavior. get() routes through provideBenderStatus(), and create() wraps
 * the provider in a new factory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;

import javax.inject.Provider;

/**
 * Factory for a BehaviorRelay of Boolean from FeatureFlags, sharing its type with BenderEnabledFactory, so
 * a qualifier is needed.
 */
public final class BenderStatusFactory implements Factory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> {
    private final Provider<FeatureFlags> benderProvider;

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<Boolean> get() {
        return provideBenderStatus();
    }

    public BenderStatusFactory(Provider<FeatureFlags> benderProvider) {
        assert benderProvider != null;
        this.benderProvider = benderProvider;
    }

    public com.jakewharton.rxrelay.BehaviorRelay<Boolean> provideBenderStatus() {
        // Differs from BenderEnabledFactory only in calling createFeatureBehavior instead of
        // createCapabilityBehavior; the provider is read again on each call, and a null relay
        // throws NullPointerException.
        return Preconditions.checkNotNull(AppModule2.createFeatureBehavior(this.benderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> create(Provider<FeatureFlags> benderProvider) {
        return new BenderStatusFactory(benderProvider);
    }
}
