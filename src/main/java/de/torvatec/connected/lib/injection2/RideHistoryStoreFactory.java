/*
 * Supplies a RideHistoryUriParser by calling RideHistoryModule2.createRideHistoryStore, which
 * builds a new parser around a new UrlParser on every get(). No provider is needed because the
 * module method takes no arguments.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ridehistory.util.RideHistoryUriParser;

public final class RideHistoryStoreFactory implements Factory {
	private final RideHistoryModule2 rideHistoryModule;

	@Override
	public Object get() {
		return provideRideHistoryStore();
	}

	public RideHistoryStoreFactory(RideHistoryModule2 rideHistoryModule) {
		assert rideHistoryModule != null;
		this.rideHistoryModule = rideHistoryModule;
	}

	/**
	 * A null return would throw a NullPointerException with the given message.
	 */
	public RideHistoryUriParser provideRideHistoryStore() {
		return Preconditions.checkNotNull(rideHistoryModule.createRideHistoryStore(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<RideHistoryUriParser> create(RideHistoryModule2 rideHistoryModule) {
		return new RideHistoryStoreFactory(rideHistoryModule);
	}
}
