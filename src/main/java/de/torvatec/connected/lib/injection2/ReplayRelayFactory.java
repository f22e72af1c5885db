package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for a d_2 of e.w; every caller shares INSTANCE.
 */
public final class ReplayRelayFactory implements Factory<com.d.c.d_2<e.w>> {
    private static final ReplayRelayFactory INSTANCE = new ReplayRelayFactory();

    @Override
    public com.d.c.d_2<e.w> get() {
        return provideReplayRelay();
    }

    public com.d.c.d_2<e.w> provideReplayRelay() {
        // Each get() yields whatever provideReplayRelay returns, and a null throws
        // NullPointerException.
        return Preconditions.checkNotNull(AppModule2.provideReplayRelay(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.d.c.d_2<e.w>> create() {
        return INSTANCE;
    }
}
