/*
 * Exposes AppModule2.createUnitSubject as a Relay of Unit binding. get() delegates to
 * provideReplayRelay(), which calls the module method anew each time, and a null relay throws
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for a Relay of Unit; every caller shares INSTANCE.
 */
public final class ReplayRelayFactory implements Factory<com.jakewharton.rxrelay2.Relay<kotlin.Unit>> {
    private static final ReplayRelayFactory INSTANCE = new ReplayRelayFactory();

    @Override
    public com.jakewharton.rxrelay2.Relay<kotlin.Unit> get() {
        return provideReplayRelay();
    }

    public com.jakewharton.rxrelay2.Relay<kotlin.Unit> provideReplayRelay() {
        return Preconditions.checkNotNull(AppModule2.createUnitSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.jakewharton.rxrelay2.Relay<kotlin.Unit>> create() {
        return INSTANCE;
    }
}
