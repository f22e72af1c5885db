/*
 * Produces the AudioPlayerServiceHandler by passing the injected Android Context to the module's
 * provideAlexaMicrophone. Seven other factories in this package take that handler type as input,
 * so changes to this binding reach all of them.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;

import javax.inject.Provider;

public final class ContextAccountProvider implements Factory<AudioPlayerServiceHandler> {
    private final AlexaModule module;

    private final Provider<Context> context;

    public ContextAccountProvider(AlexaModule module, Provider<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    @Override
    public AudioPlayerServiceHandler get() {
        return provide();
    }

    public AudioPlayerServiceHandler provide() {
        // Resolves the Context on each call; a null handler from the module throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideAlexaMicrophone(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AudioPlayerServiceHandler> create(AlexaModule module, Provider<Context> context) {
        return new ContextAccountProvider(module, context);
    }
}
