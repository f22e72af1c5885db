/*
 * A Dagger factory for RemoteServiceApi. On every get it passes one value from each of ten
 * Providers to Remote360Factories.createRemoteServices, among them two Integer settings named
 * timeoutSeconds and pollLimit. The RemoteService, ProcessWaitPolicy and KeyedStatusStore it
 * consumes have the types produced by AppModule4.createRemoteService, createProcessWaitPolicy and
 * createRemoteServicesRepository. Nothing is cached here, and a null service is turned into a
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import org.slf4j.Logger;

import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.remote_services.execution.KeyedStatusStore;

public final class RemoteServicesFactory implements dagger.internal.Factory<de.torvatec.connected.lib.remote_services.services.RemoteServiceApi> {
  private final javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analytics;

  private final javax.inject.Provider<de.torvatec.connected.lib.common.eventbus.EventBus<Object>> eventBus;

  private final javax.inject.Provider<de.torvatec.connected.lib.remote_services.execution.KeyedStatusStore> keyedStatusStore;

  private final javax.inject.Provider<de.torvatec.connected.lib.remote_services.execution.ProcessWaitPolicy> processWaitPolicy;

  private final javax.inject.Provider<de.torvatec.connected.lib.remoteservice.RemoteService> remoteService;

  private final javax.inject.Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider;

  private final javax.inject.Provider<de.torvatec.connected.lib.remote360.storage.ExecutionStorage> executionStorage;

  /**
   * Both Providers have the type Integer, so only position tells them apart. Swapping
   * timeoutSeconds and pollLimit in the constructor, in create or in the call below would still
   * compile.
   */
  private final javax.inject.Provider<Integer> timeoutSeconds;
  private final javax.inject.Provider<Integer> pollLimit;

  private final javax.inject.Provider<Logger> logger;

  /**
   * Parameter order differs from field order; create and the createRemoteServices call both follow
   * this parameter order.
   */
  public RemoteServicesFactory(javax.inject.Provider<de.torvatec.connected.lib.remoteservice.RemoteService> remoteService, 
      javax.inject.Provider<de.torvatec.connected.lib.remote_services.execution.ProcessWaitPolicy> processWaitPolicy, 
      javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analytics, 
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<KeyedStatusStore> keyedStatusStore, 
      javax.inject.Provider<ExecutionStorage> executionStorage, 
      javax.inject.Provider<EventBus<Object>> eventBus,
      javax.inject.Provider<Logger> logger,
      javax.inject.Provider<Integer> timeoutSeconds, 
      javax.inject.Provider<Integer> pollLimit) {
    // Asserts run only with assertions enabled; when they are disabled, a null Provider fails
    // later, at the first get.
    assert remoteService != null;
    this.remoteService = remoteService;
    assert processWaitPolicy != null;
    this.processWaitPolicy = processWaitPolicy;
    assert analytics != null;
    this.analytics = analytics;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert keyedStatusStore != null;
    this.keyedStatusStore = keyedStatusStore;
    assert executionStorage != null;
    this.executionStorage = executionStorage;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert logger != null;
    this.logger = logger;
    assert timeoutSeconds != null;
    this.timeoutSeconds = timeoutSeconds;
    assert pollLimit != null;
    this.pollLimit = pollLimit;
  }

  /**
   * Each get repeats the full Provider resolution in provideRemoteServices.
   */
  @Override public de.torvatec.connected.lib.remote_services.services.RemoteServiceApi get() {
    return provideRemoteServices();
  }

  /**
   * The Providers are queried left to right, ending with the two Integer values, and no range
   * check is applied to those numbers here.
   */
  public de.torvatec.connected.lib.remote_services.services.RemoteServiceApi provideRemoteServices() {  
    de.torvatec.connected.lib.remote_services.services.RemoteServiceApi services = Remote360Factories.createRemoteServices(remoteService.get(), 
        processWaitPolicy.get(), 
        analytics.get(),  
        schedulerProvider.get(),
        keyedStatusStore.get(), 
        executionStorage.get(), 
        eventBus.get(), 
        logger.get(),  
        timeoutSeconds.get(), 
        pollLimit.get());
    return dagger.internal.Preconditions.checkNotNull(services, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, with the arguments forwarded by position to the
   * constructor.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.remote_services.services.RemoteServiceApi> create(
      javax.inject.Provider<de.torvatec.connected.lib.remoteservice.RemoteService> remoteService, 
      javax.inject.Provider<de.torvatec.connected.lib.remote_services.execution.ProcessWaitPolicy> processWaitPolicy, 
      javax.inject.Provider<de.torvatec.connected.lib.analytics.Analytics> analytics, 
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<KeyedStatusStore> keyedStatusStore, 
      javax.inject.Provider<ExecutionStorage> executionStorage, 
      javax.inject.Provider<EventBus<Object>> eventBus,
      javax.inject.Provider<Logger> logger,
      javax.inject.Provider<Integer> timeoutSeconds, 
      javax.inject.Provider<Integer> pollLimit) {  
    return new RemoteServicesFactory(
            remoteService, 
            processWaitPolicy, 
            analytics, 
            schedulerProvider, 
            keyedStatusStore, 
            executionStorage,
            eventBus, 
            logger, 
            timeoutSeconds, 
            pollLimit);
  }

}
