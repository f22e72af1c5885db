/*
 * Builds an EventStreams instance from eight inputs, including a File, an Android Context and an
 * IAvsPrerecordedAudioApi, by calling the module's provideAlexaRecorder. Unlike most factories in
 * this package, it takes no CompositeDisposable. AlexaCommunicatorProvider consumes EventStreams,
 * and the AudioPlayerServiceHandler this factory needs is the type ContextAccountProvider
 * produces. Every get() resolves all eight providers again and calls the module once.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.alexa.IAudioSourceService;
import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;
import de.torvatec.connected.lib.audio.control.EventStreams;
import de.torvatec.connected.lib.audio.control.LocaleHolder;
import de.torvatec.connected.lib.audio.control.TimestampHolder;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.avs.IAvsPrerecordedAudioApi;

import java.io.File;

import javax.inject.Provider;

public final class AudioSessionProvider implements Factory<EventStreams> {
    private final AlexaModule module;

    /**
     * Supplies the File handed first to provideAlexaRecorder; which path it names is decided by
     * this provider's binding.
     */
    private final Provider<File> file;

    private final Provider<IAvsPrerecordedAudioApi> prerecordedAudioApi;

    private final Provider<AudioPlayerServiceHandler> audioConfig;

    private final Provider<IAudioSourceService> audioSourceService;

    /**
     * Supplies the Android Context, which is passed fifth.
     */
    private final Provider<Context> context;

    private final Provider<TimestampHolder> timestampHolder;

    /**
     * Supplies the LocaleHolder, a type AlexaAudioProvider also consumes.
     */
    private final Provider<LocaleHolder> localeHolder;

    private final Provider<Analytics> analytics;

    public AudioSessionProvider(AlexaModule module, Provider<File> file,
                                Provider<IAvsPrerecordedAudioApi> prerecordedAudioApi,
                                Provider<AudioPlayerServiceHandler> audioConfig,
                                Provider<IAudioSourceService> audioSourceService,
                                Provider<Context> context,
                                Provider<TimestampHolder> timestampHolder,
                                Provider<LocaleHolder> localeHolder,
                                Provider<Analytics> analytics) {
        // These checks apply only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert file != null;
        this.file = file;
        assert prerecordedAudioApi != null;
        this.prerecordedAudioApi = prerecordedAudioApi;
        assert audioConfig != null;
        this.audioConfig = audioConfig;
        assert audioSourceService != null;
        this.audioSourceService = audioSourceService;
        assert context != null;
        this.context = context;
        assert timestampHolder != null;
        this.timestampHolder = timestampHolder;
        assert localeHolder != null;
        this.localeHolder = localeHolder;
        assert analytics != null;
        this.analytics = analytics;
    }

    @Override
    public EventStreams get() {
        return provide();
    }

    public EventStreams provide() {
        // The values are passed by position, so their order must match provideAlexaRecorder's
        // parameters: File, API, handler, source service, Context, timestamp, locale, analytics. A
        // null return becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideAlexaRecorder(file.get(), prerecordedAudioApi.get(), audioConfig.get(), audioSourceService.get(), context.get(), timestampHolder.get(), localeHolder.get(), analytics.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EventStreams> create(AlexaModule module, Provider<File> file,
                                               Provider<IAvsPrerecordedAudioApi> prerecordedAudioApi,
                                               Provider<AudioPlayerServiceHandler> audioConfig,
                                               Provider<IAudioSourceService> audioSourceService,
                                               Provider<Context> context,
                                               Provider<TimestampHolder> timestampHolder,
                                               Provider<LocaleHolder> localeHolder,
                                               Provider<Analytics> analytics) {
        // Returns a new factory holding the module and all eight providers.
        return new AudioSessionProvider(module, file, prerecordedAudioApi, audioConfig, audioSourceService, context, timestampHolder, localeHolder, analytics);
    }
}
