/*
 * Builds a Lifecycle from six dependencies by calling the module's provideAlexaHandler with one
 * value from each provider, in declared order. Two of the inputs are made by sibling factories
 * that take a Context: AudioVolumeSource comes from ContextBrandProvider and CallStateProvider
 * from ContextServiceProvider. The resulting Lifecycle is one of the inputs
 * AlexaCommunicatorProvider needs. The providers are held without being resolved until get() runs,
 * and each get() resolves all six again.
 */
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

public final class AlexaSessionProvider implements Factory<Lifecycle> {
    private final AlexaModule module;

    /**
     * Supplies the AudioVolumeSource, which is passed first to provideAlexaHandler.
     */
    private final Provider<AudioVolumeSource> audioVolumeSourceProvider;

    /**
     * Supplies the BluetoothStateProvider, the second argument.
     */
    private final Provider<BluetoothStateProvider> bluetoothStateProviderProvider;

    private final Provider<AudioPlayerServiceHandler> audioConfig;

    private final Provider<IBonAlexaCommunicatorService> alexaCommunicator;

    private final Provider<CallStateProvider> callStateProvider;

    /**
     * Whether callers share one CompositeDisposable depends on how this provider is bound, not on
     * this class.
     */
    private final Provider<CompositeDisposable> compositeDisposable;

    public AlexaSessionProvider(AlexaModule module, Provider<AudioVolumeSource> audioVolumeSourceProvider,
                                Provider<BluetoothStateProvider> bluetoothStateProviderProvider,
                                Provider<AudioPlayerServiceHandler> audioConfig,
                                Provider<IBonAlexaCommunicatorService> alexaCommunicator,
                                Provider<CallStateProvider> callStateProvider,
                                Provider<CompositeDisposable> compositeDisposable) {
        // These checks apply only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert audioVolumeSourceProvider != null;
        this.audioVolumeSourceProvider = audioVolumeSourceProvider;
        assert bluetoothStateProviderProvider != null;
        this.bluetoothStateProviderProvider = bluetoothStateProviderProvider;
        assert audioConfig != null;
        this.audioConfig = audioConfig;
        assert alexaCommunicator != null;
        this.alexaCommunicator = alexaCommunicator;
        assert callStateProvider != null;
        this.callStateProvider = callStateProvider;
        assert compositeDisposable != null;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public Lifecycle get() {
        return provide();
    }

    public Lifecycle provide() {
        // The lookup order is volume source, Bluetooth state, AudioPlayerServiceHandler,
        // IBonAlexaCommunicatorService, call state, then CompositeDisposable. A provider that
        // throws stops the rest, and a null Lifecycle from the module becomes a
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideAlexaHandler(audioVolumeSourceProvider.get(), bluetoothStateProviderProvider.get(), audioConfig.get(), alexaCommunicator.get(), callStateProvider.get(), compositeDisposable.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Lifecycle> create(AlexaModule module, Provider<AudioVolumeSource> audioVolumeSourceProvider,
                                            Provider<BluetoothStateProvider> bluetoothStateProviderProvider,
                                            Provider<AudioPlayerServiceHandler> audioConfig,
                                            Provider<IBonAlexaCommunicatorService> alexaCommunicator,
                                            Provider<CallStateProvider> callStateProvider,
                                            Provider<CompositeDisposable> compositeDisposable) {
        // Returns a fresh factory holding the same seven references.
        return new AlexaSessionProvider(module, audioVolumeSourceProvider, bluetoothStateProviderProvider, audioConfig, alexaCommunicator, callStateProvider, compositeDisposable);
    }
}
