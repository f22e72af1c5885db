/*
 * Supplies Android's LocationManager to Dagger: get() fetches a Context from the stored provider
 * and returns what AppModule2.getLocationManager yields for it.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationManagerFactory implements Factory<LocationManager> {
  private final Provider<Context> contextProvider;

  public LocationManagerFactory(
      Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    // A null LocationManager is turned into a NullPointerException here, so injection sites never
    // receive null.
    return Preconditions.checkNotNull(
        AppModule2.getLocationManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationManager> create(
      Provider<Context> contextProvider) {
    return new LocationManagerFactory(contextProvider);
  }
}
