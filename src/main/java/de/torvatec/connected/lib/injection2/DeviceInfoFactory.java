/*
 * Supplies a TokenStore through DeviceModule.createDeviceInfo, which builds a new DbTokenStore on
 * every get().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.account.store.TokenStore;

public final class DeviceInfoFactory implements Factory<TokenStore> {
  /**
   * The class has no fields, so one shared instance serves every create() call.
   */
  private static final DeviceInfoFactory INSTANCE = new DeviceInfoFactory();

  @Override
  public TokenStore get() {
    return createDeviceInfo();
  }

  public TokenStore createDeviceInfo() {
    return Preconditions
        .checkNotNull(DeviceModule.createDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenStore> create() {
    return INSTANCE;
  }
}
