/*
 * Dagger factory that turns the current Context into a new NetworkCoverArtFetcher through
 * AudioModule.createCoverArtLoaderService each time get() is called. AudioPlayerHolderFactory
 * takes a provider of this type.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.audio.services.CoverArtFetcher;
import javax.inject.Provider;

public final class CoverArtLoaderServiceFactory implements Factory<CoverArtFetcher> {
	private final AudioModule module;
	private final Provider<Context> contextProvider;

	public CoverArtLoaderServiceFactory(final AudioModule module, final Provider<Context> contextProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public CoverArtFetcher get() {
		return provide();
	}

	public CoverArtFetcher provide() {
		// checkNotNull throws NullPointerException with this message if the module ever returns
		// null.
		return Preconditions.checkNotNull(module.createCoverArtLoaderService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<CoverArtFetcher> create(final AudioModule module, final Provider<Context> contextProvider) {
		return new CoverArtLoaderServiceFactory(module, contextProvider);
	}
}
