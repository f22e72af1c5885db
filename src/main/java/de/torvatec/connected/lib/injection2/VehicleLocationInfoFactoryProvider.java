/*
 * Supplies IVehicleLocationInfoFactory instances through one shared object that holds no state;
 * each get() goes through provideLocationInfoFactory to the static
 * LibraryModule.createVehicleLocationInfoFactory, so no module instance is needed.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleLocationInfoFactory;

public final class VehicleLocationInfoFactoryProvider
    implements Factory<IVehicleLocationInfoFactory> {
  private static final VehicleLocationInfoFactoryProvider INSTANCE = new VehicleLocationInfoFactoryProvider();

  @Override
  public IVehicleLocationInfoFactory get() {
    return provideLocationInfoFactory();
  }

  public IVehicleLocationInfoFactory provideLocationInfoFactory() {
    // A null result from the module is turned into a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        LibraryModule.createVehicleLocationInfoFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the eagerly built INSTANCE; the class has no other field, so callers can share it
   * freely.
   */
  public static Factory<IVehicleLocationInfoFactory> singletonProvider() {
    return INSTANCE;
  }
}
