/*
 * Stateless factory for IVehicleUserLocationProvider with one shared INSTANCE returned by
 * getInstance(). Every get() calls ServiceModule2.provideVehicleUserLocationProvider() anew, so
 * this class caches nothing, and checkNotNull turns a null return into a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleUserLocationProviderFactory implements Factory<IVehicleUserLocationProvider> {
  private static final VehicleUserLocationProviderFactory INSTANCE = new VehicleUserLocationProviderFactory();
  
  @Override
  public IVehicleUserLocationProvider get() {
    return provideVehicleUserLocationProvider();
  }
  
  public IVehicleUserLocationProvider provideVehicleUserLocationProvider() {
    return Preconditions.checkNotNull(ServiceModule2.provideVehicleUserLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<IVehicleUserLocationProvider> getInstance() {
    return INSTANCE;
  }
}
