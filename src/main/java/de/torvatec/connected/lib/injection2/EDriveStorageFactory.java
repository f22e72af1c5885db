/*
 * Supplies e-drive settings storage by delegating to VehicleModule2.createEDriveStorage, which
 * returns a new EdriveSettingsRepository on every get() call.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.edrive.settings.EdriveSettingsStorage;

public final class EDriveStorageFactory implements dagger.internal.Factory<EdriveSettingsStorage> {
  private final VehicleModule2 vehicleModule;

  @Override
  public EdriveSettingsStorage get() {
    return createEDriveStorage();
  }

  public EDriveStorageFactory(VehicleModule2 vehicleModule) {
    assert vehicleModule != null;
    this.vehicleModule = vehicleModule;
  }

  public EdriveSettingsStorage createEDriveStorage() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    // Nothing is cached, so two get() calls yield two separate repositories.
    return dagger.internal.Preconditions.checkNotNull(
      vehicleModule.createEDriveStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<EdriveSettingsStorage> create(VehicleModule2 vehicleModule) {
    return new EDriveStorageFactory(vehicleModule);
  }
}
