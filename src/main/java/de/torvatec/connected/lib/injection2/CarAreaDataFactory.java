/*
 * Supplies a VehicleSecurityState from AppModule4.createCarAreaModel, which takes no inputs.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.cararea.remote.VehicleSecurityState;

public final class CarAreaDataFactory implements Factory<VehicleSecurityState> {
  /**
   * The factory holds no Providers, so this one shared instance serves every create() call. Each
   * get() still calls createCarAreaModel again.
   */
  private static final CarAreaDataFactory INSTANCE = new CarAreaDataFactory();

  @Override
  public VehicleSecurityState get() {
    return provideCarAreaData();
  }

  public VehicleSecurityState provideCarAreaData() {
    return Preconditions.checkNotNull(
        AppModule4.createCarAreaModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleSecurityState> create() {
    return INSTANCE;
  }
}
