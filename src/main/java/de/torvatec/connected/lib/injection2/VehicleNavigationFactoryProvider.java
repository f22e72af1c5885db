/*
 * Supplies IVehicleNavigationToDestinationFactory instances through one shared object that holds
 * no state; each get() goes through provideNavigationFactory to the static
 * LibraryModule.createVehicleNavigationToDestinationFactory, so no module instance is needed.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleNavigationToDestinationFactory;

public final class VehicleNavigationFactoryProvider
    implements Factory<IVehicleNavigationToDestinationFactory> {
  private static final VehicleNavigationFactoryProvider INSTANCE = new VehicleNavigationFactoryProvider();

  @Override
  public IVehicleNavigationToDestinationFactory get() {
    return provideNavigationFactory();
  }

  public IVehicleNavigationToDestinationFactory provideNavigationFactory() {
    // A null result from the module is turned into a NullPointerException carrying the message
    // below, so get() never returns null.
    return Preconditions.checkNotNull(
        LibraryModule.createVehicleNavigationToDestinationFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the eagerly built INSTANCE; because the class has no other field, every caller can
   * share this one object.
   */
  public static Factory<IVehicleNavigationToDestinationFactory> singletonProvider() {
    return INSTANCE;
  }
}
