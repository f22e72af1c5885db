/*
 * Builds a CarContextHolder by resolving ten providers and handing their values, in order, to the
 * module's provideAlexaRequestSender method. Six of those providers deliver types that other
 * factories in this package produce: AudioPlayerDirectiveHandler, AudioPlayerServiceHandler,
 * PlaybackLifecycle, EventStreams, Lifecycle and AudioSourceControl. A single get() can therefore
 * pull in most of the Alexa graph, and each of those factories calls its own providers in turn.
 * Nothing is resolved at construction; the object only stores the module and the providers.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.alexa.IBonAlexaCommunicatorService;
import de.torvatec.connected.lib.audio.control.AudioPlayerDirectiveHandler;
import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;
import de.torvatec.connected.lib.audio.control.AudioSourceControl;
import de.torvatec.connected.lib.audio.control.CarContextHolder;
import de.torvatec.connected.lib.audio.control.EventStreams;
import de.torvatec.connected.lib.audio.control.Lifecycle;
import de.torvatec.connected.lib.audio.control.PlaybackLifecycle;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AlexaCommunicatorProvider implements Factory<CarContextHolder> {
    private final AlexaModule module;

    /**
     * Supplies the ToggleRepository, the first argument passed to the module.
     */
    private final Provider<ToggleRepository> toggleRepository;

    private final Provider<IBonAlexaCommunicatorService> alexaCommunicator;

    /**
     * AlexaAudioProvider is the factory here that produces this type.
     */
    private final Provider<AudioPlayerDirectiveHandler> audioPlayerDirectiveHandler;

    private final Provider<AudioPlayerServiceHandler> audioConfig;

    /**
     * PlaybackLifecycle is produced by AlexaTokenProvider, which itself needs an
     * AudioPlayerDirectiveHandler. That type is therefore requested along two paths when both are
     * plain factories.
     */
    private final Provider<PlaybackLifecycle> playbackLifecycle;

    /**
     * EventStreams is the type AudioSessionProvider produces.
     */
    private final Provider<EventStreams> eventStreams;

    /**
     * Lifecycle is the type AlexaSessionProvider produces.
     */
    private final Provider<Lifecycle> lifecycle;

    private final Provider<Session2> session2;

    private final Provider<CompositeDisposable> compositeDisposable;

    /**
     * AudioSourceControl is produced by AudioSourceProvider and is passed last to the module.
     */
    private final Provider<AudioSourceControl> audioState;

    public AlexaCommunicatorProvider(AlexaModule module, Provider<ToggleRepository> toggleRepository,
                                     Provider<IBonAlexaCommunicatorService> alexaCommunicator,
                                     Provider<AudioPlayerDirectiveHandler> audioPlayerDirectiveHandler,
                                     Provider<AudioPlayerServiceHandler> audioConfig,
                                     Provider<PlaybackLifecycle> playbackLifecycle,
                                     Provider<EventStreams> eventStreams,
                                     Provider<Lifecycle> lifecycle,
                                     Provider<Session2> session2,
                                     Provider<CompositeDisposable> compositeDisposable,
                                     Provider<AudioSourceControl> audioState) {
        // Enforced only with assertions enabled, like every assert in this constructor.
        assert module != null;
        this.module = module;
        assert toggleRepository != null;
        this.toggleRepository = toggleRepository;
        assert alexaCommunicator != null;
        this.alexaCommunicator = alexaCommunicator;
        assert audioPlayerDirectiveHandler != null;
        this.audioPlayerDirectiveHandler = audioPlayerDirectiveHandler;
        assert audioConfig != null;
        this.audioConfig = audioConfig;
        assert playbackLifecycle != null;
        this.playbackLifecycle = playbackLifecycle;
        assert eventStreams != null;
        this.eventStreams = eventStreams;
        assert lifecycle != null;
        this.lifecycle = lifecycle;
        assert session2 != null;
        this.session2 = session2;
        assert compositeDisposable != null;
        this.compositeDisposable = compositeDisposable;
        assert audioState != null;
        this.audioState = audioState;
    }

    @Override
    public CarContextHolder get() {
        return provide();
    }

    public CarContextHolder provide() {
        // Arguments are resolved left to right, so ToggleRepository is obtained first and
        // AudioSourceControl last. An exception from any provider aborts the call before
        // provideAlexaRequestSender runs, and a null result becomes a NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(module.provideAlexaRequestSender(toggleRepository.get(), alexaCommunicator.get(), audioPlayerDirectiveHandler.get(), audioConfig.get(), playbackLifecycle.get(), eventStreams.get(), lifecycle.get(), session2.get(), compositeDisposable.get(), audioState.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CarContextHolder> create(AlexaModule module, Provider<ToggleRepository> toggleRepository,
                                                   Provider<IBonAlexaCommunicatorService> alexaCommunicator,
                                                   Provider<AudioPlayerDirectiveHandler> audioPlayerDirectiveHandler,
                                                   Provider<AudioPlayerServiceHandler> audioConfig,
                                                   Provider<PlaybackLifecycle> playbackLifecycle,
                                                   Provider<EventStreams> eventStreams,
                                                   Provider<Lifecycle> lifecycle,
                                                   Provider<Session2> session2,
                                                   Provider<CompositeDisposable> compositeDisposable,
                                                   Provider<AudioSourceControl> audioState) {
        // Creates a separate factory on each call and stores all eleven arguments without
        // resolving any provider.
        return new AlexaCommunicatorProvider(module, toggleRepository, alexaCommunicator, audioPlayerDirectiveHandler, audioConfig, playbackLifecycle, eventStreams, lifecycle, session2, compositeDisposable, audioState);
    }
}
