/*
 * Supplies the TripSummaryService. Each get() resolves the ride-history API and the LoginState and
 * hands them to RideHistoryModule2.createRideHistoryService, which returns a new
 * TripSummaryRepository over them. The module and providers are fixed at construction and only
 * read afterwards.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi;
import de.torvatec.connected.lib.ridehistory.remote.TripSummaryService;
import javax.inject.Provider;

public final class RideHistoryServiceFactory2 implements Factory {
	private final RideHistoryModule2 rideHistoryModule;
	private final Provider<IRideHistoryApi> rideHistoryApi;
	private final Provider<LoginState> loginState;

	@Override
	public Object get() {
		return provideRideHistoryService();
	}

	public RideHistoryServiceFactory2(RideHistoryModule2 rideHistoryModule,
			Provider<IRideHistoryApi> rideHistoryApi, Provider<LoginState> loginState) {
		assert rideHistoryModule != null;
		this.rideHistoryModule = rideHistoryModule;
		assert rideHistoryApi != null;
		this.rideHistoryApi = rideHistoryApi;
		assert loginState != null;
		this.loginState = loginState;
	}

	/**
	 * The API provider is read before the login-state provider. Preconditions.checkNotNull throws
	 * a NullPointerException with this message if the module returns null.
	 */
	public TripSummaryService provideRideHistoryService() {
		return Preconditions.checkNotNull(rideHistoryModule.createRideHistoryService(rideHistoryApi.get(),
				loginState.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static helper that forwards its three arguments to the constructor unchanged.
	 */
	public static Factory<TripSummaryService> create(RideHistoryModule2 rideHistoryModule,
			Provider<IRideHistoryApi> rideHistoryApi, Provider<LoginState> loginState) {
		return new RideHistoryServiceFactory2(rideHistoryModule, rideHistoryApi, loginState);
	}
}
