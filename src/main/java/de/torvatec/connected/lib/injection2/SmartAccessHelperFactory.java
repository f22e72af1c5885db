/*
 * Turns a SmartAccessService into a SmartAccessBroadcastHandler through the module's
 * provideSmartAccessStatusService, and rejects a null result.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessBroadcastHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;

public final class SmartAccessHelperFactory implements Factory<SmartAccessBroadcastHandler> {
  private final SmartAccessModule module;

  /**
   * Its type matches what SmartAccessSessionFactory produces, so this factory's output can sit on
   * top of that one.
   */
  private final javax.inject.Provider<SmartAccessService> smartAccessServiceProvider;

  public SmartAccessHelperFactory(
      SmartAccessModule module, javax.inject.Provider<SmartAccessService> smartAccessServiceProvider) {
    assert module != null;
    this.module = module;
    assert smartAccessServiceProvider != null;
    this.smartAccessServiceProvider = smartAccessServiceProvider;
  }

  @Override
  public SmartAccessBroadcastHandler get() {
    // The service provider is asked on every call before the module method runs. A null handler
    // throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSmartAccessStatusService(smartAccessServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SmartAccessBroadcastHandler> create(
      SmartAccessModule module, javax.inject.Provider<SmartAccessService> smartAccessServiceProvider) {
    return new SmartAccessHelperFactory(module, smartAccessServiceProvider);
  }
}
