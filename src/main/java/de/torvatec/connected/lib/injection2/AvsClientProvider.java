/*
 * Produces the AvsEventListener that AlexaAudioProvider and AvsSessionProvider consume, by calling
 * the module's argument-less provideAvsParser.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.avs.playback.AvsEventListener;

public final class AvsClientProvider implements Factory<AvsEventListener> {
    private final AlexaModule module;

    public AvsClientProvider(AlexaModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AvsEventListener get() {
        return provide();
    }

    public AvsEventListener provide() {
        // Calls the module afresh each time; a null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideAvsParser(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AvsEventListener> create(AlexaModule module) {
        return new AvsClientProvider(module);
    }
}
