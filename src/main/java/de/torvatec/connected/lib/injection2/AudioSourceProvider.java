/*
 * Builds an AudioSourceControl from an IAudioSourceService and an AudioPlayerServiceHandler
 * through the module's provideAlexaPlaybackQueue; AlexaCommunicatorProvider consumes that type.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.alexa.IAudioSourceService;
import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;
import de.torvatec.connected.lib.audio.control.AudioSourceControl;

import javax.inject.Provider;

public final class AudioSourceProvider implements Factory<AudioSourceControl> {
    private final AlexaModule module;

    /**
     * Supplies the IAudioSourceService, which AudioSessionProvider also takes.
     */
    private final Provider<IAudioSourceService> audioSourceService;

    private final Provider<AudioPlayerServiceHandler> audioConfig;

    public AudioSourceProvider(AlexaModule module, Provider<IAudioSourceService> audioSourceService,
                               Provider<AudioPlayerServiceHandler> audioConfig) {
        assert module != null;
        this.module = module;
        assert audioSourceService != null;
        this.audioSourceService = audioSourceService;
        assert audioConfig != null;
        this.audioConfig = audioConfig;
    }

    @Override
    public AudioSourceControl get() {
        return provide();
    }

    public AudioSourceControl provide() {
        // Resolves the source service and then the handler on every call. A null from the module
        // throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideAlexaPlaybackQueue(audioSourceService.get(), audioConfig.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AudioSourceControl> create(AlexaModule module, Provider<IAudioSourceService> audioSourceService,
                                                     Provider<AudioPlayerServiceHandler> audioConfig) {
        // Returns a new factory on each call.
        return new AudioSourceProvider(module, audioSourceService, audioConfig);
    }
}
