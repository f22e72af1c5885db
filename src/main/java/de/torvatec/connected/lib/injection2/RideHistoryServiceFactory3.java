/*
 * Supplies a DrivingSummaryService on each get() by resolving the ride-history API and login state
 * from their providers. Both go to RideHistoryModule3.createRideHistoryService, which wraps them
 * in a new DrivingSummaryRepository.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi;

public final class RideHistoryServiceFactory3 implements dagger.internal.Factory<de.torvatec.connected.lib.ridehistory.remote.DrivingSummaryService> {
  private final RideHistoryModule3 rideHistoryModule;

  private final javax.inject.Provider<IRideHistoryApi> rideHistoryApiProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.account.state.LoginState> loginStateProvider;

  @Override
  public de.torvatec.connected.lib.ridehistory.remote.DrivingSummaryService get() {
    return createRideHistoryService();
  }

  /**
   * Each assert guards the assignment after it and runs only when assertions are enabled. With
   * them off, a null module or provider is stored and fails at the first get().
   */
  public RideHistoryServiceFactory3(RideHistoryModule3 rideHistoryModule, javax.inject.Provider<IRideHistoryApi> rideHistoryApiProvider, javax.inject.Provider<de.torvatec.connected.lib.account.state.LoginState> loginStateProvider) {  assert rideHistoryModule != null;
    this.rideHistoryModule = rideHistoryModule;  assert rideHistoryApiProvider != null;
    this.rideHistoryApiProvider = rideHistoryApiProvider;  assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
  }

  /**
   * Both providers are queried on each call. The module throws if either returns null, and
   * checkNotNull guards the module's result.
   */
  public de.torvatec.connected.lib.ridehistory.remote.DrivingSummaryService createRideHistoryService() {    return dagger.internal.Preconditions.checkNotNull(
      rideHistoryModule.createRideHistoryService(rideHistoryApiProvider.get(), loginStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards the module and both providers to the constructor unchanged.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.ridehistory.remote.DrivingSummaryService> create(RideHistoryModule3 rideHistoryModule, javax.inject.Provider<IRideHistoryApi> rideHistoryApiProvider, javax.inject.Provider<de.torvatec.connected.lib.account.state.LoginState> loginStateProvider) {
    return new RideHistoryServiceFactory3(rideHistoryModule, rideHistoryApiProvider, loginStateProvider);
  }
}
