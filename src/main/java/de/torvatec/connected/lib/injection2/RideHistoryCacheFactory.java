/*
 * Supplies an ElementViewMapper by asking RideHistoryModule3 for one, which constructs a new
 * ElementViewMapperImpl on every get().
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.ridehistory.util.ElementViewMapper;

public final class RideHistoryCacheFactory implements dagger.internal.Factory<ElementViewMapper> {
  private final RideHistoryModule3 rideHistoryModule;

  @Override
  public ElementViewMapper get() {
    return createRideHistoryCache();
  }

  /**
   * The assert checks only when assertions are enabled. Otherwise a null module is stored and
   * fails at the first get().
   */
  public RideHistoryCacheFactory(RideHistoryModule3 rideHistoryModule) {  assert rideHistoryModule != null;
    this.rideHistoryModule = rideHistoryModule;
  }

  public ElementViewMapper createRideHistoryCache() {    return dagger.internal.Preconditions.checkNotNull(
      rideHistoryModule.createRideHistoryCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ElementViewMapper> create(RideHistoryModule3 rideHistoryModule) {
    return new RideHistoryCacheFactory(rideHistoryModule);
  }
}
