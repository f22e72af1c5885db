/*
 * Stateless factory for ITripProviderService: because ServiceModule2.provideTripProviderService()
 * takes no arguments, the single shared INSTANCE is enough, and each get() calls that method again
 * and throws a NullPointerException if it returns null.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripProviderServiceFactory implements Factory<ITripProviderService> {
  private static final TripProviderServiceFactory INSTANCE = new TripProviderServiceFactory();
  
  @Override
  public ITripProviderService get() {
    return provideTripProviderService();
  }
  
  public ITripProviderService provideTripProviderService() {
    return Preconditions.checkNotNull(ServiceModule2.provideTripProviderService(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<ITripProviderService> getInstance() {
    return INSTANCE;
  }
}
