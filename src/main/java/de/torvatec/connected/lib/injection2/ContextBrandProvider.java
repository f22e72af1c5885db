/*
 * Builds an AudioVolumeSource from an Android Context through the module's provideAlexaNotifier;
 * AlexaSessionProvider takes that type as its first argument.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.audio.control.AudioVolumeSource;

import javax.inject.Provider;

/**
 * <p>
 * A provide instance for the AudioVolumeSource.
 * </p>
 */

public final class ContextBrandProvider implements Factory<AudioVolumeSource> {
    private final AlexaModule module;

    private final Provider<Context> context;

    public ContextBrandProvider(AlexaModule module, Provider<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    @Override
    public AudioVolumeSource get() {
        return provide();
    }

    public AudioVolumeSource provide() {
        // The Context is fetched anew on each call and provideAlexaNotifier is invoked once. A
        // null return there throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideAlexaNotifier(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AudioVolumeSource> create(AlexaModule module, Provider<Context> context) {
        return new ContextBrandProvider(module, context);
    }
}
