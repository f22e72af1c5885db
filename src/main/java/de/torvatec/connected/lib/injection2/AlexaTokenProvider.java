/*
 * Builds a PlaybackLifecycle by passing an AudioPlayerServiceHandler, an AvsEventMessenger, an
 * AudioPlayerDirectiveHandler and a CompositeDisposable to the module's provideAlexaDispatcher.
 * The messenger is the type AvsSessionProvider makes and the directive handler is the type
 * AlexaAudioProvider makes, so resolving this factory can run both of theirs.
 * AlexaCommunicatorProvider consumes its output.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.audio.control.AudioPlayerDirectiveHandler;
import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;
import de.torvatec.connected.lib.audio.control.AvsEventMessenger;
import de.torvatec.connected.lib.audio.control.PlaybackLifecycle;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AlexaTokenProvider implements Factory<PlaybackLifecycle> {
    private final AlexaModule module;

    private final Provider<AudioPlayerServiceHandler> audioConfig;

    /**
     * Supplies the AvsEventMessenger used as the second argument.
     */
    private final Provider<AvsEventMessenger> avsSession;

    private final Provider<AudioPlayerDirectiveHandler> audioPlayerDirectiveHandler;

    private final Provider<CompositeDisposable> compositeDisposable;

    public AlexaTokenProvider(AlexaModule module, Provider<AudioPlayerServiceHandler> audioConfig,
                              Provider<AvsEventMessenger> avsSession,
                              Provider<AudioPlayerDirectiveHandler> audioPlayerDirectiveHandler,
                              Provider<CompositeDisposable> compositeDisposable) {
        // These checks apply only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert audioConfig != null;
        this.audioConfig = audioConfig;
        assert avsSession != null;
        this.avsSession = avsSession;
        assert audioPlayerDirectiveHandler != null;
        this.audioPlayerDirectiveHandler = audioPlayerDirectiveHandler;
        assert compositeDisposable != null;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public PlaybackLifecycle get() {
        return provide();
    }

    public PlaybackLifecycle provide() {
        // The four providers are called in argument order on every invocation. A null from
        // provideAlexaDispatcher throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(module.provideAlexaDispatcher(audioConfig.get(), avsSession.get(), audioPlayerDirectiveHandler.get(), compositeDisposable.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PlaybackLifecycle> create(AlexaModule module, Provider<AudioPlayerServiceHandler> audioConfig,
                                                    Provider<AvsEventMessenger> avsSession,
                                                    Provider<AudioPlayerDirectiveHandler> audioPlayerDirectiveHandler,
                                                    Provider<CompositeDisposable> compositeDisposable) {
        // Each call yields a new factory over the same five references.
        return new AlexaTokenProvider(module, audioConfig, avsSession, audioPlayerDirectiveHandler, compositeDisposable);
    }
}
