package de.torvatec.connected.lib.injection2;

import org.slf4j.Logger;

import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.remote360.lookup.AddressFinder;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

/**
 * Dagger factory for the ExecutionManager binding; each get() builds a new manager, and nothing is
 * cached here.
 */
public final class RemoteServiceManagerFactory implements dagger.internal.Factory<de.torvatec.connected.lib.remote_services.execution.ExecutionManager> {
  /**
   * Field names do not match the types they hold (commonProvider holds Session2, vehicleProvider
   * holds VehicleStatusService and so on), so go by the type when rewiring.
   */
  private final javax.inject.Provider<de.torvatec.connected.lib.common.session.Session2> commonProvider;

  private final javax.inject.Provider<Logger> logger;

  private final javax.inject.Provider<de.torvatec.connected.lib.remote_services.services.RemoteServiceApi> remoteServices;

  private final javax.inject.Provider<de.torvatec.connected.lib.vehicle.status2.VehicleStatusService> vehicleProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.common.eventbus.EventBus<Object>> observerProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.remote360.storage.ExecutionStorage> remote360Provider;

  private final javax.inject.Provider<de.torvatec.connected.lib.remote360.lookup.AddressFinder> remote360ConfigProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.units.LocaleProvider> localeProviderProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProviderProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsProvider;
  
  /**
   * Parameter order here differs from field declaration order; callers must pass providers in
   * exactly this order, since several share no type check beyond their generic argument.
   */
  public RemoteServiceManagerFactory(
          final javax.inject.Provider<de.torvatec.connected.lib.remote_services.services.RemoteServiceApi> remoteServices,
          final javax.inject.Provider<de.torvatec.connected.lib.common.session.Session2> commonProvider, 
          final javax.inject.Provider<EventBus<Object>> observerProvider, 
          final javax.inject.Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProviderProvider,
          final javax.inject.Provider<Logger> logger, 
          final javax.inject.Provider<de.torvatec.connected.lib.units.LocaleProvider> localeProviderProvider, 
          final javax.inject.Provider<ExecutionStorage> remote360Provider, 
          final javax.inject.Provider<AddressFinder> remote360ConfigProvider,
          final javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsProvider, 
          final javax.inject.Provider<VehicleStatusService> vehicleProvider) {
    // Assertions run only when the JVM has assertions enabled, so in normal runs a null provider
    // is stored and fails later on get().
    assert remoteServices != null;
    this.remoteServices = remoteServices;
    assert commonProvider != null;
    this.commonProvider = commonProvider;
    assert observerProvider != null;
    this.observerProvider = observerProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert logger != null;
    this.logger = logger;
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
    assert remote360Provider != null;
    this.remote360Provider = remote360Provider;
    assert remote360ConfigProvider!= null;
    this.remote360ConfigProvider = remote360ConfigProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
  }

  /**
   * Delegates so that the Provider contract and direct callers share one construction path.
   */
  @Override public de.torvatec.connected.lib.remote_services.execution.ExecutionManager get() {
    return createRemoteServiceManager();
  }

  public de.torvatec.connected.lib.remote_services.execution.ExecutionManager createRemoteServiceManager() {  
    // Every dependency is resolved again on each call; unscoped upstream bindings therefore hand a
    // fresh instance to each manager.
    de.torvatec.connected.lib.remote_services.execution.ExecutionManager manager = Remote360Factories.createRemoteActions(remoteServices.get(), 
        commonProvider.get(), 
        observerProvider.get(), 
        schedulerProviderProvider.get(), 
        logger.get(), 
        localeProviderProvider.get(), 
        remote360Provider.get(), 
        remote360ConfigProvider.get(), 
        analyticsProvider.get(), 
        vehicleProvider.get());
    // A null from Remote360Factories becomes a NullPointerException with this message instead of a
    // null binding.
    return dagger.internal.Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the generated component; it always allocates a new factory, unlike
   * the stateless singleton factories.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.remote_services.execution.ExecutionManager> create(
          final javax.inject.Provider<de.torvatec.connected.lib.remote_services.services.RemoteServiceApi> remoteServices,
          final javax.inject.Provider<de.torvatec.connected.lib.common.session.Session2> commonProvider, 
          final javax.inject.Provider<EventBus<Object>> observerProvider, 
          final javax.inject.Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProviderProvider,
          final javax.inject.Provider<Logger> logger, 
          final javax.inject.Provider<de.torvatec.connected.lib.units.LocaleProvider> localeProviderProvider, 
          final javax.inject.Provider<ExecutionStorage> remote360Provider, 
          final javax.inject.Provider<AddressFinder> remote360ConfigProvider,
          final javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsProvider, 
          final javax.inject.Provider<VehicleStatusService> vehicleProvider) {  
    return new RemoteServiceManagerFactory(
            remoteServices,
            commonProvider, 
            observerProvider, 
            schedulerProviderProvider,
            logger,
            localeProviderProvider, 
            remote360Provider, 
            remote360ConfigProvider,
            analyticsProvider, 
            vehicleProvider);
  }

}
