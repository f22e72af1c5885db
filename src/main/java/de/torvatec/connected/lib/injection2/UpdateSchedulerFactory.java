/*
 * Supplies an RsuRequestRepository by calling the no-argument
 * RsuModule.provideRsuRequestMetadataRepository on every get(). The factory keeps only the module,
 * has no other inputs, and turns a null result into a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestRepository;

public final class UpdateSchedulerFactory implements Factory<RsuRequestRepository> {
  private final RsuModule module;

  public UpdateSchedulerFactory(RsuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RsuRequestRepository get() {
    return Preconditions.checkNotNull(
        module.provideRsuRequestMetadataRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RsuRequestRepository> create(RsuModule module) {
    return new UpdateSchedulerFactory(module);
  }
}
