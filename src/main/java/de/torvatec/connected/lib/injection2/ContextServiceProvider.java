/*
 * Builds a CallStateProvider from an Android Context through the module's provideAlexaStorage;
 * AlexaSessionProvider consumes that type.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.audio.control.CallStateProvider;

import javax.inject.Provider;

/**
 * <p>
 * A provide instance for the Call State provider.
 * </p>
 */

public final class ContextServiceProvider implements Factory<CallStateProvider> {
    private final AlexaModule module;

    private final Provider<Context> context;

    public ContextServiceProvider(AlexaModule module, Provider<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    @Override
    public CallStateProvider get() {
        return provide();
    }

    public CallStateProvider provide() {
        // The Context is resolved on every call before provideAlexaStorage runs. A null return
        // becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideAlexaStorage(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CallStateProvider> create(AlexaModule module, Provider<Context> context) {
        return new ContextServiceProvider(module, context);
    }
}
