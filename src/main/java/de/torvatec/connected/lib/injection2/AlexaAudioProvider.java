/*
 * Builds an AudioPlayerDirectiveHandler on demand by taking one value from each of nine injected
 * providers and passing them, in declared order, to the module's provideAlexaCommunicator method.
 * The object stores only the module and the providers, so no dependency is resolved until get() or
 * provide() runs, and each call resolves all nine again. AlexaTokenProvider and
 * AlexaCommunicatorProvider, two other factories in this package, both take a
 * Provider<AudioPlayerDirectiveHandler> as input.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.alexa.IBonAlexaCommunicatorService;
import de.torvatec.connected.lib.audio.control.AudioPlayerDirectiveHandler;
import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;
import de.torvatec.connected.lib.alexa.control.AudioStateProvider;
import de.torvatec.connected.lib.audio.control.LocaleHolder;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.avs.IAvsApi;
import de.torvatec.connected.lib.apis.avs.playback.AvsEventListener;
import de.torvatec.connected.lib.audio.services.AudioOutputMonitor;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets a component use this object wherever a
 * Provider<AudioPlayerDirectiveHandler> is expected.
 */
public final class AlexaAudioProvider implements Factory<AudioPlayerDirectiveHandler> {
    /**
     * The module's provideAlexaCommunicator does the actual construction; this class adds only the
     * dependency lookup and the null check.
     */
    private final AlexaModule module;

    private final Provider<IBonAlexaCommunicatorService> alexaCommunicator;

    private final Provider<IAvsApi> avsApi;

    private final Provider<CompositeDisposable> compositeDisposable;

    /**
     * Supplies the AudioPlayerServiceHandler, the type ContextAccountProvider builds from a
     * Context.
     */
    private final Provider<AudioPlayerServiceHandler> audioConfig;

    /**
     * AlexaServiceProvider is the factory in this package that produces AudioStateProvider.
     */
    private final Provider<AudioStateProvider> audioStateProvider;

    /**
     * Supplies the AvsEventListener, the type AvsClientProvider produces.
     */
    private final Provider<AvsEventListener> avsSettings;

    private final Provider<LocaleHolder> localeHolder;

    private final Provider<Analytics> analytics;

    private final Provider<AudioOutputMonitor> audioService;

    public AlexaAudioProvider(AlexaModule module, Provider<IBonAlexaCommunicatorService> alexaCommunicator,
                              Provider<IAvsApi> avsApi,
                              Provider<CompositeDisposable> compositeDisposable,
                              Provider<AudioPlayerServiceHandler> audioConfig,
                              Provider<AudioStateProvider> audioStateProvider,
                              Provider<AvsEventListener> avsSettings,
                              Provider<LocaleHolder> localeHolder,
                              Provider<Analytics> analytics,
                              Provider<AudioOutputMonitor> audioService) {
        // Java asserts run only when assertions are enabled. When they are off, a null argument is
        // stored as is and shows up as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert alexaCommunicator != null;
        this.alexaCommunicator = alexaCommunicator;
        assert avsApi != null;
        this.avsApi = avsApi;
        assert compositeDisposable != null;
        this.compositeDisposable = compositeDisposable;
        assert audioConfig != null;
        this.audioConfig = audioConfig;
        assert audioStateProvider != null;
        this.audioStateProvider = audioStateProvider;
        assert avsSettings != null;
        this.avsSettings = avsSettings;
        assert localeHolder != null;
        this.localeHolder = localeHolder;
        assert analytics != null;
        this.analytics = analytics;
        assert audioService != null;
        this.audioService = audioService;
    }

    @Override
    public AudioPlayerDirectiveHandler get() {
        // Delegates so that the Provider contract and direct callers of provide() share one
        // construction path.
        return provide();
    }

    public AudioPlayerDirectiveHandler provide() {
        // The nine get() calls run left to right in argument order, so a provider that throws
        // stops construction before the module method runs. A null from the module becomes a
        // NullPointerException with the message below instead of being returned.
        return Preconditions.checkNotNull(module.provideAlexaCommunicator(alexaCommunicator.get(), avsApi.get(), compositeDisposable.get(), audioConfig.get(), audioStateProvider.get(), avsSettings.get(), localeHolder.get(), analytics.get(),audioService.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AudioPlayerDirectiveHandler> create(AlexaModule module,
                                                              Provider<IBonAlexaCommunicatorService> alexaCommunicator,
                                                              Provider<IAvsApi> avsApi,
                                                              Provider<CompositeDisposable> compositeDisposable,
                                                              Provider<AudioPlayerServiceHandler> audioConfig,
                                                              Provider<AudioStateProvider> audioStateProvider,
                                                              Provider<AvsEventListener> avsSettings,
                                                              Provider<LocaleHolder> localeHolder,
                                                              Provider<Analytics> analytics,
                                                              Provider<AudioOutputMonitor> audioService) {
        // Returns a new factory on each call, unlike SingletonProvider.create, which shares one
        // instance.
        return new AlexaAudioProvider(module, alexaCommunicator, avsApi, compositeDisposable, audioConfig, audioStateProvider, avsSettings, localeHolder, analytics, audioService);
    }
}
