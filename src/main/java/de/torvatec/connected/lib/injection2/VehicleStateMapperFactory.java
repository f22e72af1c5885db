/*
 * Dagger factory that resolves a RemoteStateChecker on each get() and passes it to
 * VehicleModule.createVehicleStateMapper, which returns a new VehicleFactoryImpl every time; the
 * null check covers the module's result.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.RemoteStateChecker;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactory;
import javax.inject.Provider;

public final class VehicleStateMapperFactory implements Factory<VehicleFactory> {
  private final Provider<RemoteStateChecker> remoteStateChecker;

  public VehicleStateMapperFactory(Provider<RemoteStateChecker> remoteStateChecker) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // get().
    assert remoteStateChecker != null;
    this.remoteStateChecker = remoteStateChecker;
  }

  @Override
  public VehicleFactory get() {
    return provideVehicleStateMapper();
  }

  public VehicleFactory provideVehicleStateMapper() {
    return Preconditions.checkNotNull(VehicleModule.createVehicleStateMapper(remoteStateChecker.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleFactory> create(
      Provider<RemoteStateChecker> remoteStateChecker) {
    return new VehicleStateMapperFactory(remoteStateChecker);
  }
}
