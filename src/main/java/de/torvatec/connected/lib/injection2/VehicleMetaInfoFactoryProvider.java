/*
 * Supplies IVehicleMetaInfoFactory instances through one shared object that holds no state; each
 * get() goes through provideMetaInfoFactory to the static
 * LibraryModule.createVehicleMetaInfoFactory, so no module instance is needed.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleMetaInfoFactory;

public final class VehicleMetaInfoFactoryProvider
    implements Factory<IVehicleMetaInfoFactory> {
  private static final VehicleMetaInfoFactoryProvider INSTANCE = new VehicleMetaInfoFactoryProvider();

  @Override
  public IVehicleMetaInfoFactory get() {
    return provideMetaInfoFactory();
  }

  public IVehicleMetaInfoFactory provideMetaInfoFactory() {
    // If the module method returns null, checkNotNull throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        LibraryModule.createVehicleMetaInfoFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the eagerly built INSTANCE, the class's only field, so sharing it carries no state.
   */
  public static Factory<IVehicleMetaInfoFactory> singletonProvider() {
    return INSTANCE;
  }
}
