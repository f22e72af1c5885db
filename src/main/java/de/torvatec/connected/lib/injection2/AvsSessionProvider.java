/*
 * Builds an AvsEventMessenger by passing six resolved dependencies to the module's
 * provideAlexaSpeechHandler. Its AvsEventListener is the type the parameterless AvsClientProvider
 * produces. The messenger in turn feeds AlexaTokenProvider, so it sits between the AVS-level
 * inputs and the PlaybackLifecycle. The class stores only providers and resolves them when get()
 * runs.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;
import de.torvatec.connected.lib.alexa.control.BackoffPolicy;
import de.torvatec.connected.lib.audio.control.AvsEventMessenger;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.avs.IAvsApi;
import de.torvatec.connected.lib.apis.avs.playback.AvsEventListener;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AvsSessionProvider implements Factory<AvsEventMessenger> {
    private final AlexaModule module;

    /**
     * Supplies the IAvsApi, which AlexaAudioProvider also consumes.
     */
    private final Provider<IAvsApi> avsApi;

    private final Provider<BackoffPolicy> backoffPolicy;

    private final Provider<AudioPlayerServiceHandler> audioConfig;

    /**
     * Supplies the AvsEventListener, the fourth argument.
     */
    private final Provider<AvsEventListener> avsSettings;

    /**
     * How widely this CompositeDisposable is shared is up to the binding behind the provider.
     */
    private final Provider<CompositeDisposable> compositeDisposable;

    private final Provider<Analytics> analytics;

    public AvsSessionProvider(AlexaModule module, Provider<IAvsApi> avsApi, Provider<BackoffPolicy> backoffPolicy,
                              Provider<AudioPlayerServiceHandler> audioConfig,
                              Provider<AvsEventListener> avsSettings,
                              Provider<CompositeDisposable> compositeDisposable,
                              Provider<Analytics> analytics) {
        // These checks apply only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert avsApi != null;
        this.avsApi = avsApi;
        assert backoffPolicy != null;
        this.backoffPolicy = backoffPolicy;
        assert audioConfig != null;
        this.audioConfig = audioConfig;
        assert avsSettings != null;
        this.avsSettings = avsSettings;
        assert compositeDisposable != null;
        this.compositeDisposable = compositeDisposable;
        assert analytics != null;
        this.analytics = analytics;
    }

    @Override
    public AvsEventMessenger get() {
        return provide();
    }

    public AvsEventMessenger provide() {
        // Six providers are resolved in parameter order on each call. The BackoffPolicy comes from
        // AvsCredentialProvider and is rebuilt each time here unless an outer binding scopes it. A
        // null result becomes a NullPointerException.
        return Preconditions.checkNotNull(module.provideAlexaSpeechHandler(avsApi.get(), backoffPolicy.get(), audioConfig.get(), avsSettings.get(), compositeDisposable.get(), analytics.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AvsEventMessenger> create(AlexaModule module, Provider<IAvsApi> avsApi,
                                                    Provider<BackoffPolicy> backoffPolicy,
                                                    Provider<AudioPlayerServiceHandler> audioConfig,
                                                    Provider<AvsEventListener> avsSettings,
                                                    Provider<CompositeDisposable> compositeDisposable,
                                                    Provider<Analytics> analytics) {
        // Returns a fresh factory; no provider is resolved here.
        return new AvsSessionProvider(module, avsApi, backoffPolicy, audioConfig, avsSettings, compositeDisposable, analytics);
    }
}
