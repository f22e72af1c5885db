package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for a Relay of Unit, the same type ReplayRelayFactory produces; a qualifier must
 * tell the bindings apart.
 */
public final class BehaviorRelayFactory implements Factory<com.jakewharton.rxrelay2.Relay<kotlin.Unit>> {
    private static final BehaviorRelayFactory INSTANCE = new BehaviorRelayFactory();

    @Override
    public com.jakewharton.rxrelay2.Relay<kotlin.Unit> get() {
        return provideBehaviorRelay();
    }

    public com.jakewharton.rxrelay2.Relay<kotlin.Unit> provideBehaviorRelay() {
        // Null from provideBehaviorRelay fails fast with NullPointerException.
        return Preconditions.checkNotNull(AppModule2.createVoidSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.jakewharton.rxrelay2.Relay<kotlin.Unit>> create() {
        return INSTANCE;
    }
}
