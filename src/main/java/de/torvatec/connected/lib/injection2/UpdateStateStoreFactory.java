/*
 * Yields an RsuStatusMapper from RsuModule.provideRsuRequestFactory, a no-argument module call
 * made afresh on each get(). Only the module is stored, and a null result is rejected with a
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_software_update.model.download.RsuStatusMapper;

public final class UpdateStateStoreFactory implements Factory<RsuStatusMapper> {
  private final RsuModule module;

  public UpdateStateStoreFactory(RsuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RsuStatusMapper get() {
    return Preconditions.checkNotNull(
        module.provideRsuRequestFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RsuStatusMapper> create(RsuModule module) {
    return new UpdateStateStoreFactory(module);
  }
}
