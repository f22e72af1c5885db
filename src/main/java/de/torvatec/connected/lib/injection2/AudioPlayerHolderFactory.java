/*
 * Dagger factory that assembles the IAudioPlayer. Each get() asks its four providers for the
 * backend, cover art fetcher, audio output monitor and CompositeDisposable.
 * AudioModule.createAudioPlayerHolder then wraps them in a new AudioPlayer. MetadataAdapterFactory
 * and PlaybackNotificationServiceFactory take providers of this type, and the notification path
 * requires the instance to be an AudioPlayer.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.audio.player.IAudioPlayer;
import de.torvatec.connected.lib.audio.player.AudioPlayerBackend;
import de.torvatec.connected.lib.audio.services.AudioOutputMonitor;
import de.torvatec.connected.lib.audio.services.CoverArtFetcher;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class AudioPlayerHolderFactory implements Factory<IAudioPlayer> {
	private final AudioModule module;
	private final Provider<AudioPlayerBackend> audioPlayerProvider;
	private final Provider<CoverArtFetcher> coverArtLoaderServiceProvider;
	private final Provider<AudioOutputMonitor> audioOutputHandlerProvider;
	/**
	 * The CompositeDisposable comes from outside, so its lifetime is set by whoever supplies it,
	 * not by this factory or the module.
	 */
	private final Provider<CompositeDisposable> disposablesProvider;

	public AudioPlayerHolderFactory(final AudioModule module, final Provider<AudioPlayerBackend> audioPlayerProvider, final Provider<CoverArtFetcher> coverArtLoaderServiceProvider, final Provider<AudioOutputMonitor> audioOutputHandlerProvider, final Provider<CompositeDisposable> disposablesProvider) {
		assert module != null;
		this.module = module;
		assert audioPlayerProvider != null;
		this.audioPlayerProvider = audioPlayerProvider;
		assert coverArtLoaderServiceProvider != null;
		this.coverArtLoaderServiceProvider = coverArtLoaderServiceProvider;
		assert audioOutputHandlerProvider != null;
		this.audioOutputHandlerProvider = audioOutputHandlerProvider;
		assert disposablesProvider != null;
		this.disposablesProvider = disposablesProvider;
	}

	@Override
	public IAudioPlayer get() {
		return provide();
	}

	public IAudioPlayer provide() {
		// Four provider calls happen per get(), and each may construct its own dependency. A null
		// from the module throws NullPointerException with the given message.
		return Preconditions.checkNotNull(module.createAudioPlayerHolder(audioPlayerProvider.get(), coverArtLoaderServiceProvider.get(), audioOutputHandlerProvider.get(), disposablesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<IAudioPlayer> create(final AudioModule module, final Provider<AudioPlayerBackend> audioPlayerProvider, final Provider<CoverArtFetcher> coverArtLoaderServiceProvider, final Provider<AudioOutputMonitor> audioOutputHandlerProvider, final Provider<CompositeDisposable> disposablesProvider) {
		return new AudioPlayerHolderFactory(module, audioPlayerProvider, coverArtLoaderServiceProvider, audioOutputHandlerProvider, disposablesProvider);
	}
}
