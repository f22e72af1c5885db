/*
 * Exposes DeviceAgentModule.isSamsungDevice as a Boolean provider. The primitive is autoboxed, so
 * the null check always passes, and the Build check reruns on each get() because nothing caches
 * it.
 */
package com.torvatec.deviceagent.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SamsungDeviceFactory implements Factory<Boolean> {
  private final DeviceAgentModule module;

  public SamsungDeviceFactory(DeviceAgentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(
        module.isSamsungDevice(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(DeviceAgentModule module) {
    return new SamsungDeviceFactory(module);
  }
}
