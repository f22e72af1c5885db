/*
 * Supplies a DeepLinkActionSource on each get() by resolving a URL string and a
 * DrivingSummaryService. Both go to RideHistoryModule3.createRideHistoryRepository, which builds a
 * new DeepLinkActionHandler each time.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.ridehistory.presenter.DeepLinkActionSource;
import de.torvatec.connected.lib.ridehistory.remote.DrivingSummaryService;
import javax.inject.Provider;

public final class RideHistoryRepositoryFactory implements dagger.internal.Factory<DeepLinkActionSource> {
  private final RideHistoryModule3 rideHistoryModule;

  /**
   * The module rejects a null URL string, so this provider must not return null.
   */
  private final Provider<String> urlProvider;

  private final Provider<DrivingSummaryService> drivingSummaryServiceProvider;

  @Override
  public DeepLinkActionSource get() {
    return createRideHistoryRepository();
  }

  public RideHistoryRepositoryFactory(RideHistoryModule3 rideHistoryModule, Provider<String> urlProvider,
          Provider<DrivingSummaryService> drivingSummaryServiceProvider) {
    // Asserts check only when assertions are enabled. Otherwise null arguments are stored and fail
    // at the first get().
    assert rideHistoryModule != null;
    this.rideHistoryModule = rideHistoryModule;
    assert urlProvider != null;
    this.urlProvider = urlProvider;
    assert drivingSummaryServiceProvider != null;
    this.drivingSummaryServiceProvider = drivingSummaryServiceProvider;
  }

  /**
   * On every call, the URL is resolved before the service. checkNotNull raises a
   * NullPointerException if the module ever returns null.
   */
  public DeepLinkActionSource createRideHistoryRepository() {    return dagger.internal.Preconditions.checkNotNull(
      rideHistoryModule.createRideHistoryRepository(urlProvider.get(), drivingSummaryServiceProvider.get()), 
              "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DeepLinkActionSource> create(
          RideHistoryModule3 rideHistoryModule, 
          Provider<String> urlProvider,
          Provider<DrivingSummaryService> drivingSummaryServiceProvider) {
    return new RideHistoryRepositoryFactory(rideHistoryModule, urlProvider, drivingSummaryServiceProvider);
  }
}
