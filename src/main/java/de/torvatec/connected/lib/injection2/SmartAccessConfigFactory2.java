/*
 * Hands out the SmartAccessVehicleMapper returned by the module's
 * provideSmartAccessVehicleFactory, taking no input other than the module itself.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle.SmartAccessVehicleMapper;

public final class SmartAccessConfigFactory2 implements Factory<SmartAccessVehicleMapper> {
  private final SmartAccessModule module;

  public SmartAccessConfigFactory2(SmartAccessModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SmartAccessVehicleMapper get() {
    // The module method runs on every get call. If it returns null, a NullPointerException with
    // the message below is thrown.
    return Preconditions.checkNotNull(
        module.provideSmartAccessVehicleFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SmartAccessVehicleMapper> create(SmartAccessModule module) {
    return new SmartAccessConfigFactory2(module);
  }
}
