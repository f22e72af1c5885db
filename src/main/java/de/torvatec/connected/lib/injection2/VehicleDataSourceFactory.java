/*
 * Supplies a LastActiveVehicleStorage from VehicleModule.createVehicleMapper, handing it the
 * PreferenceStore obtained from the single injected provider at each get().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.vehicle.activevehicle.LastActiveVehicleStorage;
import javax.inject.Provider;

public final class VehicleDataSourceFactory implements Factory {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public VehicleDataSourceFactory(Provider<PreferenceStore> preferenceStoreProvider) {
    // With assertions off, a null provider passes here and fails only when get() is called.
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public Object get() {
    return provideVehicleDataSource();
  }

  public LastActiveVehicleStorage provideVehicleDataSource() {
    // Nothing is cached; each call resolves a PreferenceStore, builds through the module again and
    // rejects a null result.
    return Preconditions.checkNotNull(
        VehicleModule.createVehicleMapper(preferenceStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastActiveVehicleStorage> create(
      Provider<PreferenceStore> preferenceStoreProvider) {
    return new VehicleDataSourceFactory(preferenceStoreProvider);
  }
}
