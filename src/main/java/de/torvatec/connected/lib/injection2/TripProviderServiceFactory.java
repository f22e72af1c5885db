package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;

import c.a.b_2;
import c.a.e_2;

public final class TripProviderServiceFactory implements b_2<ITripProviderService> {
  /**
   * This class is stateless, so one shared instance is enough.
   */
  private static final TripProviderServiceFactory INSTANCE = new TripProviderServiceFactory();
  
  @Override
  public ITripProviderService b() {
    return provideTripProviderService();
  }
  
  public ITripProviderService provideTripProviderService() {
    // Nothing is injected here, so every call goes straight to provideTripProviderService.
    return e_2.a(ServiceModule2.provideTripProviderService(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static b_2<ITripProviderService> getInstance() {
    return INSTANCE;
  }
}
