/*
 * Produces a BehaviorRelay of Boolean by passing the FeatureFlags from its provider to
 * AppModule2.createCapabilityBehavior. get() delegates to provideBenderEnabled(), and create()
 * builds a new factory around the provider each time it is called.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;

import javax.inject.Provider;

/**
 * Factory for a BehaviorRelay of Boolean from FeatureFlags; BenderStatusFactory yields the same type, so a
 * qualifier must tell them apart.
 */
public final class BenderEnabledFactory implements Factory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> {
    private final Provider<FeatureFlags> benderProvider;

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<Boolean> get() {
        return provideBenderEnabled();
    }

    public BenderEnabledFactory(Provider<FeatureFlags> benderProvider) {
        assert benderProvider != null;
        this.benderProvider = benderProvider;
    }

    public com.jakewharton.rxrelay.BehaviorRelay<Boolean> provideBenderEnabled() {
        // Calling createCapabilityBehavior is the only difference from BenderStatusFactory, which
        // calls createFeatureBehavior with the same input; a null relay throws
        // NullPointerException.
        return Preconditions.checkNotNull(AppModule2.createCapabilityBehavior(this.benderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> create(Provider<FeatureFlags> benderProvider) {
        return new BenderEnabledFactory(benderProvider);
    }
}
