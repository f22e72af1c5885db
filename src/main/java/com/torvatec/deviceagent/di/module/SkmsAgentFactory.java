/*
 * Exposes DeviceAgentModule.isSkmsAgentInstalled as a Boolean provider. Each get() queries the
 * package manager again, and the autoboxed result is never null, so the check always passes.
 */
package com.torvatec.deviceagent.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkmsAgentFactory implements Factory<Boolean> {
  private final DeviceAgentModule module;

  public SkmsAgentFactory(DeviceAgentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(
        module.isSkmsAgentInstalled(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(DeviceAgentModule module) {
    return new SkmsAgentFactory(module);
  }
}
