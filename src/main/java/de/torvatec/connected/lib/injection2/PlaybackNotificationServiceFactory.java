/*
 * Dagger factory for the StreamingNotificationManager, the last link in the audio chain. Each
 * get() fetches a Context, a MediaDescriptionProvider and an IAudioPlayer and passes them to
 * AudioModule.createPlaybackNotificationService. That method reads the streaming notification
 * category and channel id and builds a new manager.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.audio.player.IAudioPlayer;
import de.torvatec.connected.lib.audio.services.MediaDescriptionProvider;
import de.torvatec.connected.lib.audio.services.StreamingNotificationManager;
import javax.inject.Provider;

public final class PlaybackNotificationServiceFactory implements Factory<StreamingNotificationManager> {
	private final AudioModule module;
	private final Provider<Context> contextProvider;
	private final Provider<MediaDescriptionProvider> mediaDescriptionProviderProvider;
	/**
	 * The IAudioPlayer supplied here must be an AudioPlayer instance, because the module casts it
	 * to that class. The description provider must likewise implement
	 * PlayerNotificationManager.MediaDescriptionAdapter.
	 */
	private final Provider<IAudioPlayer> audioPlayerHolderProvider;

	public PlaybackNotificationServiceFactory(final AudioModule module, final Provider<Context> contextProvider, final Provider<MediaDescriptionProvider> mediaDescriptionProviderProvider, final Provider<IAudioPlayer> audioPlayerHolderProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert mediaDescriptionProviderProvider != null;
		this.mediaDescriptionProviderProvider = mediaDescriptionProviderProvider;
		assert audioPlayerHolderProvider != null;
		this.audioPlayerHolderProvider = audioPlayerHolderProvider;
	}

	@Override
	public StreamingNotificationManager get() {
		return provide();
	}

	public StreamingNotificationManager provide() {
		// If either provider returns another implementation, the call fails with
		// ClassCastException inside the module, before the null check runs.
		return Preconditions.checkNotNull(module.createPlaybackNotificationService(contextProvider.get(), mediaDescriptionProviderProvider.get(), audioPlayerHolderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<StreamingNotificationManager> create(final AudioModule module, final Provider<Context> contextProvider, final Provider<MediaDescriptionProvider> mediaDescriptionProviderProvider, final Provider<IAudioPlayer> audioPlayerHolderProvider) {
		return new PlaybackNotificationServiceFactory(module, contextProvider, mediaDescriptionProviderProvider, audioPlayerHolderProvider);
	}
}
