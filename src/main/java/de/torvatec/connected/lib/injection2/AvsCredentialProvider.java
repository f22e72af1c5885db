/*
 * Produces the BackoffPolicy that AvsSessionProvider takes as its second module argument.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.alexa.control.BackoffPolicy;

/**
 * Factory for BackoffPolicy. It needs only the module, since provideAlexaClock takes no arguments.
 */
public final class AvsCredentialProvider implements Factory<BackoffPolicy> {
    private final AlexaModule module;

    public AvsCredentialProvider(AlexaModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BackoffPolicy get() {
        return provide();
    }

    public BackoffPolicy provide() {
        // Nothing is cached here: each call asks provideAlexaClock again, and a null result
        // becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideAlexaClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BackoffPolicy> create(AlexaModule module) {
        return new AvsCredentialProvider(module);
    }
}
