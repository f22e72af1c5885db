/*
 * A Dagger factory for ExecutionManager that delegates construction to
 * Remote360Factories.createRemoteActions, feeding it one value from each of ten Providers per get.
 * The constructor, create and the createRemoteActions call all list the dependencies in one order,
 * from RemoteServiceApi to VehicleStatusService. The fields are declared in a different order, and
 * it is the call order, not the field order, that must match the target method. A null manager is
 * rejected with Dagger's NullPointerException message.
 */
package de.torvatec.connected.lib.injection2;

import org.slf4j.Logger;

import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.remote360.lookup.AddressFinder;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

public final class RemoteServiceManagerFactory implements dagger.internal.Factory<de.torvatec.connected.lib.remote_services.execution.ExecutionManager> {
  /**
   * All ten fields are Provider wrappers, whatever their names; none is resolved until
   * createRemoteServiceManager runs.
   */
  private final javax.inject.Provider<de.torvatec.connected.lib.common.session.Session2> session2Provider;

  private final javax.inject.Provider<Logger> logger;

  private final javax.inject.Provider<de.torvatec.connected.lib.remote_services.services.RemoteServiceApi> remoteServices;

  private final javax.inject.Provider<de.torvatec.connected.lib.vehicle.status2.VehicleStatusService> vehicleStatusServiceProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.common.eventbus.EventBus<Object>> eventBusProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.remote360.storage.ExecutionStorage> executionStorageProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.remote360.lookup.AddressFinder> addressFinderProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.units.LocaleProvider> localeProviderProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProviderProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsProvider;
  
  /**
   * Parameter order differs from field order, and create passes its arguments straight through, so
   * callers must follow this constructor order.
   */
  public RemoteServiceManagerFactory(
          final javax.inject.Provider<de.torvatec.connected.lib.remote_services.services.RemoteServiceApi> remoteServices,
          final javax.inject.Provider<de.torvatec.connected.lib.common.session.Session2> session2Provider, 
          final javax.inject.Provider<EventBus<Object>> eventBusProvider, 
          final javax.inject.Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProviderProvider,
          final javax.inject.Provider<Logger> logger, 
          final javax.inject.Provider<de.torvatec.connected.lib.units.LocaleProvider> localeProviderProvider, 
          final javax.inject.Provider<ExecutionStorage> executionStorageProvider, 
          final javax.inject.Provider<AddressFinder> addressFinderProvider,
          final javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsProvider, 
          final javax.inject.Provider<VehicleStatusService> vehicleStatusServiceProvider) {
    // Asserts check only when assertions are enabled; otherwise a null Provider is stored and
    // fails as a NullPointerException at the first get.
    assert remoteServices != null;
    this.remoteServices = remoteServices;
    assert session2Provider != null;
    this.session2Provider = session2Provider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert logger != null;
    this.logger = logger;
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
    assert executionStorageProvider != null;
    this.executionStorageProvider = executionStorageProvider;
    assert addressFinderProvider!= null;
    this.addressFinderProvider = addressFinderProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert vehicleStatusServiceProvider != null;
    this.vehicleStatusServiceProvider = vehicleStatusServiceProvider;
  }

  /**
   * Adds nothing beyond delegating, so get and a direct call to createRemoteServiceManager behave
   * the same.
   */
  @Override public de.torvatec.connected.lib.remote_services.execution.ExecutionManager get() {
    return createRemoteServiceManager();
  }

  /**
   * Each call queries all ten Providers left to right, starting with the RemoteServiceApi
   * Provider. One that throws stops the rest, and nothing is built. Whether repeated calls return
   * the same manager depends on createRemoteActions and on the Providers' bindings.
   */
  public de.torvatec.connected.lib.remote_services.execution.ExecutionManager createRemoteServiceManager() {  
    de.torvatec.connected.lib.remote_services.execution.ExecutionManager manager = Remote360Factories.createRemoteActions(remoteServices.get(), 
        session2Provider.get(), 
        eventBusProvider.get(), 
        schedulerProviderProvider.get(), 
        logger.get(), 
        localeProviderProvider.get(), 
        executionStorageProvider.get(), 
        addressFinderProvider.get(), 
        analyticsProvider.get(), 
        vehicleStatusServiceProvider.get());
    return dagger.internal.Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh factory per call; its parameters map one to one onto the constructor.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.remote_services.execution.ExecutionManager> create(
          final javax.inject.Provider<de.torvatec.connected.lib.remote_services.services.RemoteServiceApi> remoteServices,
          final javax.inject.Provider<de.torvatec.connected.lib.common.session.Session2> session2Provider, 
          final javax.inject.Provider<EventBus<Object>> eventBusProvider, 
          final javax.inject.Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProviderProvider,
          final javax.inject.Provider<Logger> logger, 
          final javax.inject.Provider<de.torvatec.connected.lib.units.LocaleProvider> localeProviderProvider, 
          final javax.inject.Provider<ExecutionStorage> executionStorageProvider, 
          final javax.inject.Provider<AddressFinder> addressFinderProvider,
          final javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analyticsProvider, 
          final javax.inject.Provider<VehicleStatusService> vehicleStatusServiceProvider) {  
    return new RemoteServiceManagerFactory(
            remoteServices,
            session2Provider, 
            eventBusProvider, 
            schedulerProviderProvider,
            logger,
            localeProviderProvider, 
            executionStorageProvider, 
            addressFinderProvider,
            analyticsProvider, 
            vehicleStatusServiceProvider);
  }

}
