/*
 * Hands out a DebugInfoViewModel built from six dependencies: the feature flags, the smart access
 * service, repository and API, a device agent manager and a precondition handler. Each provide()
 * reads all six providers and calls BenderProviders.createDebugInfoViewModel. That method returns
 * a new SmartAccessDebugRouteStreams as the DebugInfoViewModel. The result passes through
 * Preconditions.checkNotNull, and the raw get() only forwards to provide().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.deviceagent.DeviceAgentManager;
import de.torvatec.connected.lib.bender.debug.DebugInfoViewModel;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.smartaccess.repository.SmartAccessRepository;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessApi;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import javax.inject.Provider;

public final class BenderDebugInfoViewModelProvider implements Factory {
    /**
     * All six fields have distinct types, so the compiler catches a mix-up in argument order
     * between this class and createDebugInfoViewModel.
     */
    private final Provider<FeatureFlags> benderProvider;
  private final Provider<SmartAccessService> smartAccessServiceProvider;
  private final Provider<DeviceAgentManager> deviceAgentProvider;
  private final Provider<SmartAccessRepository> smartAccessRepositoryProvider;
  private final Provider<SmartAccessApi> smartAccessApiProvider;
  private final Provider<PreconditionHandler> preconditionHandlerProvider;

  public BenderDebugInfoViewModelProvider(
      Provider<FeatureFlags> benderProvider, 
      Provider<SmartAccessService> smartAccessServiceProvider, 
      Provider<DeviceAgentManager> deviceAgentProvider, 
      Provider<SmartAccessRepository> smartAccessRepositoryProvider, 
      Provider<SmartAccessApi> smartAccessApiProvider, 
      Provider<PreconditionHandler> preconditionHandlerProvider) {
    // Each assert is skipped unless assertions are enabled. A null provider then surfaces only
    // when provide() dereferences it.
    assert benderProvider != null;
    this.benderProvider = benderProvider;
    assert smartAccessServiceProvider != null;
    this.smartAccessServiceProvider = smartAccessServiceProvider;
    assert deviceAgentProvider != null;
    this.deviceAgentProvider = deviceAgentProvider;
    assert smartAccessRepositoryProvider != null;
    this.smartAccessRepositoryProvider = smartAccessRepositoryProvider;
    assert smartAccessApiProvider != null;
    this.smartAccessApiProvider = smartAccessApiProvider;
    assert preconditionHandlerProvider != null;
    this.preconditionHandlerProvider = preconditionHandlerProvider;
  }

  public DebugInfoViewModel provide() {
    // The order of the get() calls fixes the order in which the six providers are asked. Any
    // provider that builds a new object does so once per provide().
    return Preconditions.checkNotNull(BenderProviders.createDebugInfoViewModel(benderProvider.get(), smartAccessServiceProvider.get(), deviceAgentProvider.get(), smartAccessRepositoryProvider.get(), smartAccessApiProvider.get(), preconditionHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The constructor only stores references, and all the work happens at get().
   */
  public static Factory<DebugInfoViewModel> create(
      Provider<FeatureFlags> benderProvider, 
      Provider<SmartAccessService> smartAccessServiceProvider, 
      Provider<DeviceAgentManager> deviceAgentProvider, 
      Provider<SmartAccessRepository> smartAccessRepositoryProvider, 
      Provider<SmartAccessApi> smartAccessApiProvider, 
      Provider<PreconditionHandler> preconditionHandlerProvider) {
    return new BenderDebugInfoViewModelProvider(benderProvider, smartAccessServiceProvider, deviceAgentProvider, smartAccessRepositoryProvider, smartAccessApiProvider, preconditionHandlerProvider);
  }
}
