/*
 * Supplies an OTDeviceAgentAPI by calling DeviceAgentModule.createOtDeviceAgent on each get() and
 * rejects a null result with a NullPointerException. The component wraps it in DoubleCheck, so
 * only one instance is made there.
 */
package com.torvatec.deviceagent.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.brilavio.deviceagent.OTDeviceAgentAPI;

public final class DeviceAgentApiFactory implements Factory<OTDeviceAgentAPI> {
  private final DeviceAgentModule module;

  public DeviceAgentApiFactory(DeviceAgentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OTDeviceAgentAPI get() {
    return Preconditions.checkNotNull(
        module.createOtDeviceAgent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OTDeviceAgentAPI> create(DeviceAgentModule module) {
    return new DeviceAgentApiFactory(module);
  }
}
