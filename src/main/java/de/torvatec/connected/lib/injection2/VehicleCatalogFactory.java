/*
 * Supplies a RemoteTripConverter built by VehicleModule.createVehicleCacheStore from Android
 * Resources and a Geocoder2, both resolved from their providers on each get().
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.vehicle.trip.mapping.RemoteTripConverter;
import javax.inject.Provider;

public final class VehicleCatalogFactory implements Factory {
  private final Provider<Resources> resourcesProvider;
  private final Provider<Geocoder2> geocoder2Provider;

  public VehicleCatalogFactory(Provider<Resources> resourcesProvider,
      Provider<Geocoder2> geocoder2Provider) {
    // Enforced only when assertions are enabled; otherwise a null provider is kept and fails at
    // its first get().
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert geocoder2Provider != null;
    this.geocoder2Provider = geocoder2Provider;
  }

  @Override
  public Object get() {
    return provideVehicleCatalog();
  }

  public RemoteTripConverter provideVehicleCatalog() {
    // Resources is fetched before Geocoder2 through left-to-right argument evaluation; a null
    // converter from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        VehicleModule.createVehicleCacheStore(resourcesProvider.get(), geocoder2Provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteTripConverter> create(
      Provider<Resources> resourcesProvider, Provider<Geocoder2> geocoder2Provider) {
    return new VehicleCatalogFactory(resourcesProvider, geocoder2Provider);
  }
}
