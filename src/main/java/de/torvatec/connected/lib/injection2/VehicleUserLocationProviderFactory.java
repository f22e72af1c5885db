package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;

import c.a.b_2;
import c.a.e_2;

public final class VehicleUserLocationProviderFactory implements b_2<IVehicleUserLocationProvider> {
  /**
   * This class has no state, so one instance is shared.
   */
  private static final VehicleUserLocationProviderFactory INSTANCE = new VehicleUserLocationProviderFactory();
  
  @Override
  public IVehicleUserLocationProvider b() {
    return provideVehicleUserLocationProvider();
  }
  
  public IVehicleUserLocationProvider provideVehicleUserLocationProvider() {
    // Nothing is injected here, so each call delegates directly to
    // provideVehicleUserLocationProvider.
    return e_2.a(ServiceModule2.provideVehicleUserLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static b_2<IVehicleUserLocationProvider> getInstance() {
    return INSTANCE;
  }
}
