/*
 * Dagger factory that produces an AudioOutputMonitor by passing the current Context from its
 * provider to AudioModule.createAudioOutputHandler on every get(). Nothing is cached here, so each
 * call yields a new AndroidAudioOutputMonitor.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.audio.services.AudioOutputMonitor;
import javax.inject.Provider;

public final class AudioOutputHandlerFactory implements Factory<AudioOutputMonitor> {
	private final AudioModule module;
	private final Provider<Context> contextProvider;

	public AudioOutputHandlerFactory(final AudioModule module, final Provider<Context> contextProvider) {
		// These null checks run only when Java assertions are enabled. Otherwise a null argument
		// is stored and only fails with NullPointerException on get().
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public AudioOutputMonitor get() {
		return provide();
	}

	public AudioOutputMonitor provide() {
		return Preconditions.checkNotNull(module.createAudioOutputHandler(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AudioOutputMonitor> create(final AudioModule module, final Provider<Context> contextProvider) {
		return new AudioOutputHandlerFactory(module, contextProvider);
	}
}
