package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.alexa.IBonAlexaCommunicatorService;
import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;
import de.torvatec.connected.lib.audio.control.AudioVolumeSource;
import de.torvatec.connected.lib.audio.control.CallStateProvider;
import de.torvatec.connected.lib.audio.control.Lifecycle;
import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory for Lifecycle via provideAlexaHandler. It depends on AudioVolumeSource and
 * CallStateProvider, which are themselves built by factories in this package, so one get() can
 * trigger those module calls too.
 */
public final class AlexaSessionProvider implements Factory<Lifecycle> {
    private final AlexaModule module;

    private final Provider<AudioVolumeSource> contextProvider;

    private final Provider<BluetoothStateProvider> localeProvider;

    private final Provider<AudioPlayerServiceHandler> audioConfig;

    private final Provider<IBonAlexaCommunicatorService> alexaCommunicator;

    private final Provider<CallStateProvider> contextService;

    private final Provider<CompositeDisposable> eventBus;

    public AlexaSessionProvider(AlexaModule module, Provider<AudioVolumeSource> contextProvider,
                                Provider<BluetoothStateProvider> localeProvider,
                                Provider<AudioPlayerServiceHandler> audioConfig,
                                Provider<IBonAlexaCommunicatorService> alexaCommunicator,
                                Provider<CallStateProvider> contextService,
                                Provider<CompositeDisposable> eventBus) {
        // Asserts guard against null providers only when assertions are enabled. Otherwise a
        // failure appears at provide().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert localeProvider != null;
        this.localeProvider = localeProvider;
        assert audioConfig != null;
        this.audioConfig = audioConfig;
        assert alexaCommunicator != null;
        this.alexaCommunicator = alexaCommunicator;
        assert contextService != null;
        this.contextService = contextService;
        assert eventBus != null;
        this.eventBus = eventBus;
    }

    @Override
    public Lifecycle get() {
        return provide();
    }

    public Lifecycle provide() {
        // The six providers are resolved left to right in parameter order on every call, so any
        // side effects in the dependency factories follow the same order. The order must match the
        // module method. A null result becomes a NullPointerException.
        return Preconditions.checkNotNull(module.provideAlexaHandler(contextProvider.get(), localeProvider.get(), audioConfig.get(), alexaCommunicator.get(), contextService.get(), eventBus.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wraps the providers. Nothing is built until the first get().
     */
    public static Factory<Lifecycle> create(AlexaModule module, Provider<AudioVolumeSource> contextProvider,
                                            Provider<BluetoothStateProvider> localeProvider,
                                            Provider<AudioPlayerServiceHandler> audioConfig,
                                            Provider<IBonAlexaCommunicatorService> alexaCommunicator,
                                            Provider<CallStateProvider> contextService,
                                            Provider<CompositeDisposable> eventBus) {
        return new AlexaSessionProvider(module, contextProvider, localeProvider, audioConfig, alexaCommunicator, contextService, eventBus);
    }
}
