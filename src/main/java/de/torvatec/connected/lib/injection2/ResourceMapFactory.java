/*
 * Provides the relay produced by LibraryModule.runningLateMessage from the app Resources. The
 * Resources provider is resolved afresh on each get(), and a NullPointerException is thrown if the
 * relay is null.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceMapFactory implements Factory {
	private final Provider<Resources> resources;

	@Override
	public Object get() {
		return provideResourceMap();
	}

	public ResourceMapFactory(Provider<Resources> resources) {
		assert resources != null;
		this.resources = resources;
	}

	public com.jakewharton.rxrelay.Relay<String, String> provideResourceMap() {
		return Preconditions.checkNotNull(LibraryModule.runningLateMessage(resources.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Returns the factory typed for the Relay of strings it yields.
	 */
	public static Factory<com.jakewharton.rxrelay.Relay<String, String>> create(Provider<Resources> resources) {
		return new ResourceMapFactory(resources);
	}
}
