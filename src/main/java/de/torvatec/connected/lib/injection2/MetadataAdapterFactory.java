/*
 * Dagger factory for the MediaDescriptionProvider. On each get() it fetches a Context and an
 * IAudioPlayer and lets AudioModule.createMediaDescriptionProvider build a new provider bound to
 * that player.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.audio.player.IAudioPlayer;
import de.torvatec.connected.lib.audio.services.MediaDescriptionProvider;
import javax.inject.Provider;

public final class MetadataAdapterFactory implements Factory<MediaDescriptionProvider> {
	private final AudioModule module;
	private final Provider<Context> contextProvider;
	private final Provider<IAudioPlayer> audioPlayerHolderProvider;

	public MetadataAdapterFactory(final AudioModule module, final Provider<Context> contextProvider, final Provider<IAudioPlayer> audioPlayerHolderProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert audioPlayerHolderProvider != null;
		this.audioPlayerHolderProvider = audioPlayerHolderProvider;
	}

	@Override
	public MediaDescriptionProvider get() {
		return provide();
	}

	public MediaDescriptionProvider provide() {
		// If the IAudioPlayer provider is not scoped to return a single instance, the player bound
		// here and the one given to PlaybackNotificationServiceFactory come from separate get()
		// calls and can be different objects. A null result throws NullPointerException.
		return Preconditions.checkNotNull(module.createMediaDescriptionProvider(contextProvider.get(), audioPlayerHolderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<MediaDescriptionProvider> create(final AudioModule module, final Provider<Context> contextProvider, final Provider<IAudioPlayer> audioPlayerHolderProvider) {
		return new MetadataAdapterFactory(module, contextProvider, audioPlayerHolderProvider);
	}
}
