/*
 * Supplies a new BmwDeviceAgentListener from DeviceAgentModule.createListener on each get() and
 * rejects a null result with a NullPointerException. Caching to a single listener comes from the
 * component's DoubleCheck wrapper.
 */
package com.torvatec.deviceagent.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.torvatec.smartaccess.agent.BmwDeviceAgentListener;

public final class ListenerFactory implements Factory<BmwDeviceAgentListener> {
  private final DeviceAgentModule module;

  public ListenerFactory(DeviceAgentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BmwDeviceAgentListener get() {
    return Preconditions.checkNotNull(
        module.createListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BmwDeviceAgentListener> create(DeviceAgentModule module) {
    return new ListenerFactory(module);
  }
}
