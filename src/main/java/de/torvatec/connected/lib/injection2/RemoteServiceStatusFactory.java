/*
 * Supplies a KeyedStatusStore from AppModule4.createRemoteServicesRepository, which takes no
 * inputs.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_services.execution.KeyedStatusStore;

public final class RemoteServiceStatusFactory implements Factory<KeyedStatusStore> {
  /**
   * The factory is stateless, so every create() returns this one shared instance. Each get() still
   * calls the module method again, so any sharing of the store must come from that method or from
   * scoping around this factory.
   */
  private static final RemoteServiceStatusFactory INSTANCE = new RemoteServiceStatusFactory();

  @Override
  public KeyedStatusStore get() {
    return provideRemoteServiceStatus();
  }

  public KeyedStatusStore provideRemoteServiceStatus() {
    return Preconditions.checkNotNull(
        AppModule4.createRemoteServicesRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyedStatusStore> create() {
    return INSTANCE;
  }
}
