/*
 * Dagger factory for the AudioPlayerBackend. Each get() pulls a Context, an OkHttpClient and a
 * StreamResolverRegistry from its three providers and hands them to AudioModule.createAudioPlayer,
 * which builds a new ExoAudioPlayer. The providers are queried on every call, so whether players
 * share a client and registry depends on how those providers are scoped.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.audio.player.AudioPlayerBackend;
import de.torvatec.connected.lib.audio.playlist.StreamResolverRegistry;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class AudioPlayerFactory implements Factory<AudioPlayerBackend> {
	private final AudioModule module;
	private final Provider<Context> contextProvider;
	private final Provider<OkHttpClient> httpClientProvider;
	private final Provider<StreamResolverRegistry> streamResolverRegistryProvider;

	public AudioPlayerFactory(final AudioModule module, final Provider<Context> contextProvider, final Provider<OkHttpClient> httpClientProvider, final Provider<StreamResolverRegistry> streamResolverRegistryProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert httpClientProvider != null;
		this.httpClientProvider = httpClientProvider;
		assert streamResolverRegistryProvider != null;
		this.streamResolverRegistryProvider = streamResolverRegistryProvider;
	}

	@Override
	public AudioPlayerBackend get() {
		return provide();
	}

	public AudioPlayerBackend provide() {
		// Provider arguments are evaluated left to right, so the context is fetched before the
		// HTTP client and the registry. A null result from the module raises NullPointerException
		// with the given message instead of handing null to callers.
		return Preconditions.checkNotNull(module.createAudioPlayer(contextProvider.get(), httpClientProvider.get(), streamResolverRegistryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AudioPlayerBackend> create(final AudioModule module, final Provider<Context> contextProvider, final Provider<OkHttpClient> httpClientProvider, final Provider<StreamResolverRegistry> streamResolverRegistryProvider) {
		return new AudioPlayerFactory(module, contextProvider, httpClientProvider, streamResolverRegistryProvider);
	}
}
