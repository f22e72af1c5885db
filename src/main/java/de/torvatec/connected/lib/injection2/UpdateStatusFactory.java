/*
 * Creates a connection-package RsuStatusProvider by passing a ConnectionManager2, looked up on
 * each get(), to RsuModule.provideRsuConnectionService. It shares its simple type name with the
 * status-package RsuStatusProvider built by RsuApiServiceFactory, so the import decides which one
 * a caller gets.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.mgu.connection.ConnectionManager2;
import de.torvatec.connected.lib.remote_software_update.connection.RsuStatusProvider;
import javax.inject.Provider;

public final class UpdateStatusFactory implements Factory<RsuStatusProvider> {
  private final RsuModule module;

  private final Provider<ConnectionManager2> connectionManager2Provider;

  public UpdateStatusFactory(
      RsuModule module, Provider<ConnectionManager2> connectionManager2Provider) {
    assert module != null;
    this.module = module;
    assert connectionManager2Provider != null;
    this.connectionManager2Provider = connectionManager2Provider;
  }

  @Override
  public RsuStatusProvider get() {
    // A null from provideRsuConnectionService ends in a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideRsuConnectionService(connectionManager2Provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RsuStatusProvider> create(
      RsuModule module, Provider<ConnectionManager2> connectionManager2Provider) {
    return new UpdateStatusFactory(module, connectionManager2Provider);
  }
}
