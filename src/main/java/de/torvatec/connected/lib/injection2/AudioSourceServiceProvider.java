/*
 * Produces an IAudioSourceService for injection by reading an ICdsDataHub, an
 * IEntertainmentStatusFactory and an AudioOutputMonitor from their Providers. It passes them, in
 * that order, to LibraryModule.createAudioSourceService. Every get() repeats all three lookups and
 * the module call, so whether the result is shared depends on the Providers and the module, not on
 * this class.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.alexa.IAudioSourceService;
import de.torvatec.connected.lib.a4a.alexa.factory.IEntertainmentStatusFactory;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.audio.services.AudioOutputMonitor;
import javax.inject.Provider;

/**
 * Injection factory.
 */
public final class AudioSourceServiceProvider implements Factory {

    private final LibraryModule module;
    private final Provider<ICdsDataHub> cdsDataHubProvider;
    private final Provider<IEntertainmentStatusFactory> entertainmentStatusFactoryProvider;
    /**
     * Read last of the three on each call, after the data hub and the status factory.
     */
    private final Provider<AudioOutputMonitor> audioServicesProvider;

    public AudioSourceServiceProvider(
            LibraryModule module,
            Provider<ICdsDataHub> cdsDataHubProvider,
            Provider<IEntertainmentStatusFactory> entertainmentStatusFactoryProvider,
            Provider<AudioOutputMonitor> audioServicesProvider) {
        // These checks run only under assertions; with assertions disabled a null Provider is
        // accepted here and fails later inside provideAudioSourceService.
        assert module != null;
        this.module = module;
        assert cdsDataHubProvider != null;
        this.cdsDataHubProvider = cdsDataHubProvider;
        assert entertainmentStatusFactoryProvider != null;
        this.entertainmentStatusFactoryProvider = entertainmentStatusFactoryProvider;
        assert audioServicesProvider != null;
        this.audioServicesProvider = audioServicesProvider;
    }

    @Override
    public Object get() {
        return provideAudioSourceService();
    }

    public IAudioSourceService provideAudioSourceService() {
        // A null from the module becomes a NullPointerException with the @Provides message rather
        // than a null binding.
        return Preconditions.checkNotNull(
                module.createAudioSourceService(
                        cdsDataHubProvider.get(),
                        entertainmentStatusFactoryProvider.get(),
                        audioServicesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IAudioSourceService> create(
            LibraryModule module,
            Provider<ICdsDataHub> cdsDataHubProvider,
            Provider<IEntertainmentStatusFactory> entertainmentStatusFactoryProvider,
            Provider<AudioOutputMonitor> audioServicesProvider) {
        return new AudioSourceServiceProvider(
                module, cdsDataHubProvider,
                entertainmentStatusFactoryProvider, audioServicesProvider);
    }
}
