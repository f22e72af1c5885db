/*
 * Turns an Android LocationManager into a LocationAvailability through
 * AppModule2.createLocationAvailability. The manager is fetched from its provider on every get(),
 * and a null result is rejected with NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.location.LocationAvailability;

public final class LocationServiceProvider implements Factory<LocationAvailability> {  
  /**
   * Held as a provider, so the LocationManager is resolved at get() and not when the factory is
   * constructed.
   */
  private final javax.inject.Provider<LocationManager> locationManagerProvider;

  public LocationServiceProvider(javax.inject.Provider<LocationManager> locationManagerProvider) {  
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public LocationAvailability get() {  
    return Preconditions.checkNotNull(
        AppModule2.createLocationAvailability(locationManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationAvailability> create(javax.inject.Provider<LocationManager> locationManagerProvider) {  
    return new LocationServiceProvider(locationManagerProvider);
  }
}
