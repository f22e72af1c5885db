/*
 * Supplies a UserRoleSerializer obtained from ApiModule.provideVehicleMappingAdapter. With no
 * dependencies, create always hands out one shared static instance.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.vehicle_mapping.model.UserRoleSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleMappingApiFactory implements Factory<UserRoleSerializer> {
  private static final VehicleMappingApiFactory INSTANCE = new VehicleMappingApiFactory();

  @Override
  public UserRoleSerializer get() {
    // Calls the module method on every get(); a null result raises a NullPointerException.
    return Preconditions.checkNotNull(
        ApiModule.provideVehicleMappingAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRoleSerializer> create() {
    return INSTANCE;
  }
}
