package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for a d_2 of e.w, the same type ReplayRelayFactory produces; a qualifier must
 * tell the bindings apart.
 */
public final class BehaviorRelayFactory implements Factory<com.d.c.d_2<e.w>> {
    private static final BehaviorRelayFactory INSTANCE = new BehaviorRelayFactory();

    @Override
    public com.d.c.d_2<e.w> get() {
        return provideBehaviorRelay();
    }

    public com.d.c.d_2<e.w> provideBehaviorRelay() {
        // Null from provideBehaviorRelay fails fast with NullPointerException.
        return Preconditions.checkNotNull(AppModule2.provideBehaviorRelay(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.d.c.d_2<e.w>> create() {
        return INSTANCE;
    }
}
