/*
 * Supplies IVehicleFuelInfoFactory instances through one shared object that holds no state; each
 * get() goes through provideFuelInfoFactory to the static
 * LibraryModule.createVehicleFuelInfoFactory, so no module instance is needed.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleFuelInfoFactory;

public final class VehicleFuelInfoFactoryProvider
    implements Factory<IVehicleFuelInfoFactory> {
  private static final VehicleFuelInfoFactoryProvider INSTANCE = new VehicleFuelInfoFactoryProvider();

  @Override
  public IVehicleFuelInfoFactory get() {
    return provideFuelInfoFactory();
  }

  public IVehicleFuelInfoFactory provideFuelInfoFactory() {
    // If the module method returns null, checkNotNull throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        LibraryModule.createVehicleFuelInfoFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the eagerly built INSTANCE, the class's only field, so sharing it across callers
   * carries no state.
   */
  public static Factory<IVehicleFuelInfoFactory> singletonProvider() {
    return INSTANCE;
  }
}
