/*
 * Supplies the PendingIntentProvider that the RSU notification factories take.
 * NotificationModule.createRemoteServiceO builds it from a Context and an RsuStore, both fetched
 * from the two providers on every get().
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

public final class SoftwareUpdateServiceImplFactory
        implements dagger.internal.Factory<de.torvatec.connected.lib.remote_software_update.services.PendingIntentProvider>
{
    @Override
    public de.torvatec.connected.lib.remote_software_update.services.PendingIntentProvider get()
    {
        return createUpdateServiceImpl();
    }

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.coordinator.RsuStore> rsuStoreProvider;

  public SoftwareUpdateServiceImplFactory(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.coordinator.RsuStore> rsuStoreProvider) {  
    // These null checks run only when assertions are enabled. Otherwise a null provider fails at
    // its get() inside createUpdateServiceImpl.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rsuStoreProvider != null;
    this.rsuStoreProvider = rsuStoreProvider;
  }

  /**
   * The Context is resolved before the RsuStore. A null from createRemoteServiceO throws a
   * NullPointerException with the message below.
   */
  public de.torvatec.connected.lib.remote_software_update.services.PendingIntentProvider createUpdateServiceImpl() {    return dagger.internal.Preconditions.checkNotNull(
        NotificationModule.createRemoteServiceO(contextProvider.get(), rsuStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, over the same provider references.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.remote_software_update.services.PendingIntentProvider> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.coordinator.RsuStore> rsuStoreProvider) {  
    return new SoftwareUpdateServiceImplFactory(contextProvider, rsuStoreProvider);
  }
}
