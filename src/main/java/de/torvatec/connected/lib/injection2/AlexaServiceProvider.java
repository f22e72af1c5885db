/*
 * Produces AudioStateProvider, a type that AlexaAudioProvider consumes, by calling the module's
 * provideAlexaStatus.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.alexa.control.AudioStateProvider;

/**
 * Factory for AudioStateProvider. It needs only the module, because provideAlexaStatus takes no arguments.
 */
public final class AlexaServiceProvider implements Factory<AudioStateProvider> {
    private final AlexaModule module;

    public AlexaServiceProvider(AlexaModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AudioStateProvider get() {
        return provide();
    }

    public AudioStateProvider provide() {
        // Each call invokes provideAlexaStatus again, and a null result throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideAlexaStatus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AudioStateProvider> create(AlexaModule module) {
        return new AlexaServiceProvider(module);
    }
}
