/*
 * Assembles an RsuRequestCache from an RsuStatusMapper, an RsuStatusProvider, an RsuStore, a
 * Session2 and a VehicleRepository via RsuModule.provideRsuRequestCache. The factory holds only
 * the module and the five providers. get() resolves them in declaration order and returns the
 * module's result after a null check, building nothing ahead of time.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.remote_software_update.status.RsuStatusProvider;
import de.torvatec.connected.lib.remote_software_update.model.download.RsuStatusMapper;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestCache;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuStore;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class UpdateCheckerFactory implements Factory<RsuRequestCache> {
  private final RsuModule module;

  private final Provider<RsuStatusMapper> rsuStatusMapperProvider;

  /**
   * This is the status-package RsuStatusProvider, the type RsuApiServiceFactory produces, not the
   * connection-package one from UpdateStatusFactory.
   */
  private final Provider<RsuStatusProvider> rsuStatusProviderProvider;

  private final Provider<RsuStore> rsuStoreProvider;

  private final Provider<Session2> session2Provider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  public UpdateCheckerFactory(
      RsuModule module,
      Provider<RsuStatusMapper> rsuStatusMapperProvider,
      Provider<RsuStatusProvider> rsuStatusProviderProvider,
      Provider<RsuStore> rsuStoreProvider,
      Provider<Session2> session2Provider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    // Enforced only under enabled assertions; otherwise a null provider is kept and fails on the
    // first get().
    assert module != null;
    this.module = module;
    assert rsuStatusMapperProvider != null;
    this.rsuStatusMapperProvider = rsuStatusMapperProvider;
    assert rsuStatusProviderProvider != null;
    this.rsuStatusProviderProvider = rsuStatusProviderProvider;
    assert rsuStoreProvider != null;
    this.rsuStoreProvider = rsuStoreProvider;
    assert session2Provider != null;
    this.session2Provider = session2Provider;
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public RsuRequestCache get() {
    // A provider that throws stops the chain before the module is called, and a null result
    // becomes a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideRsuRequestCache(
            rsuStatusMapperProvider.get(),
            rsuStatusProviderProvider.get(),
            rsuStoreProvider.get(),
            session2Provider.get(),
            vehicleRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Plain forwarding to the constructor, with no extra validation.
   */
  public static Factory<RsuRequestCache> create(
      RsuModule module,
      Provider<RsuStatusMapper> rsuStatusMapperProvider,
      Provider<RsuStatusProvider> rsuStatusProviderProvider,
      Provider<RsuStore> rsuStoreProvider,
      Provider<Session2> session2Provider,
      Provider<VehicleRepository> vehicleRepositoryProvider) {
    return new UpdateCheckerFactory(
        module,
        rsuStatusMapperProvider,
        rsuStatusProviderProvider,
        rsuStoreProvider,
        session2Provider,
        vehicleRepositoryProvider);
  }
}
