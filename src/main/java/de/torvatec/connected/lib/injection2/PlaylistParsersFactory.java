/*
 * Dagger factory that supplies a new DefaultStreamResolverRegistry from
 * AudioModule.createPlaylistParsers on each get(). This matches the type of AudioPlayerFactory's
 * registry provider.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.audio.playlist.StreamResolverRegistry;

public final class PlaylistParsersFactory implements Factory<StreamResolverRegistry> {
	private final AudioModule module;

	public PlaylistParsersFactory(final AudioModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public StreamResolverRegistry get() {
		return provide();
	}

	public StreamResolverRegistry provide() {
		// The registry needs no inputs, so create() takes only the module.
		return Preconditions.checkNotNull(module.createPlaylistParsers(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<StreamResolverRegistry> create(final AudioModule module) {
		return new PlaylistParsersFactory(module);
	}
}
