/*
 * Dagger factory that returns a fresh OkHttpClient from AudioModule.createHttpClient on each
 * get(), configured with 8-second connect and read timeouts. AudioPlayerFactory takes an
 * OkHttpClient provider of this type.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
	private final AudioModule module;

	public HttpClientFactory(final AudioModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public OkHttpClient get() {
		return provide();
	}

	public OkHttpClient provide() {
		return Preconditions.checkNotNull(module.createHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<OkHttpClient> create(final AudioModule module) {
		return new HttpClientFactory(module);
	}
}
