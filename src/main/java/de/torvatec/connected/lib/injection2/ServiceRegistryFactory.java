/*
 * Supplies RemoteServiceCommands assembled by AppModule4.createRemoteServiceCommands from eight
 * dependencies: a RemoteService, a ProcessWaitPolicy, Analytics, a SchedulerProvider, a
 * RemoteNotificationHandler, an EventBus of Object, a KeyedStatusStore and a
 * ChargingProfileRepository. The constructor stores one Provider for each, and get() routes to
 * provideServiceRegistry. That method pulls from all eight Providers on every call, so this class
 * caches nothing. In this package, VehicleDataFactory, RemoteServiceFactory and
 * RemoteServiceStatusFactory are factories of the RemoteService, ProcessWaitPolicy and
 * KeyedStatusStore types used here. Which factories actually feed these Providers is decided
 * outside this class.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.remote_services.execution.KeyedStatusStore;
import de.torvatec.connected.lib.remote_services.execution.ProcessWaitPolicy;
import de.torvatec.connected.lib.vehicle.charging.ChargingProfileRepository;
import javax.inject.Provider;

public final class ServiceRegistryFactory implements Factory<RemoteServiceCommands> {
  private final Provider<RemoteService> remoteServiceProvider;

  /**
   * This is the ProcessWaitPolicy type that RemoteServiceFactory builds from an Integer.
   */
  private final Provider<ProcessWaitPolicy> processWaitPolicyProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<RemoteNotificationHandler> notificationProvider;

  private final Provider<EventBus<Object>> eventBusProvider;

  /**
   * This is the KeyedStatusStore type that RemoteServiceStatusFactory supplies. That factory calls
   * its module method on every get(), so whether the commands and other users share one store
   * depends on how this Provider is scoped.
   */
  private final Provider<KeyedStatusStore> keyedStatusStoreProvider;

  private final Provider<ChargingProfileRepository> chargingProfileRepositoryProvider;

  /**
   * Every get() returns whatever createRemoteServiceCommands builds from fresh Provider reads. The
   * result is a single shared object only if the module method or an outer scope makes it so.
   */
  @Override
  public RemoteServiceCommands get() {
    return provideServiceRegistry();
  }

  public ServiceRegistryFactory(
      Provider<RemoteService> remoteServiceProvider,
      Provider<ProcessWaitPolicy> processWaitPolicyProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<RemoteNotificationHandler> notificationProvider,
      Provider<EventBus<Object>> eventBusProvider,
      Provider<KeyedStatusStore> keyedStatusStoreProvider,
      Provider<ChargingProfileRepository> chargingProfileRepositoryProvider) {
    // These asserts run only with JVM assertions enabled. Without them, a null Provider is stored
    // and fails at the first get().
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert processWaitPolicyProvider != null;
    this.processWaitPolicyProvider = processWaitPolicyProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert keyedStatusStoreProvider != null;
    this.keyedStatusStoreProvider = keyedStatusStoreProvider;
    assert chargingProfileRepositoryProvider != null;
    this.chargingProfileRepositoryProvider = chargingProfileRepositoryProvider;
  }

  public RemoteServiceCommands provideServiceRegistry() {
    // The argument order must follow the createRemoteServiceCommands signature. Several types are
    // distinct, but swapping two providers of compatible types would still compile. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule4.createRemoteServiceCommands(
            remoteServiceProvider.get(),
            processWaitPolicyProvider.get(),
            analyticsProvider.get(),
            schedulerProviderProvider.get(),
            notificationProvider.get(),
            eventBusProvider.get(),
            keyedStatusStoreProvider.get(),
            chargingProfileRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the Providers in constructor order and wraps them in a new factory. There is no shared
   * instance, because every factory holds its own Providers.
   */
  public static Factory<RemoteServiceCommands> create(
      Provider<RemoteService> remoteServiceProvider,
      Provider<ProcessWaitPolicy> processWaitPolicyProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<RemoteNotificationHandler> notificationProvider,
      Provider<EventBus<Object>> eventBusProvider,
      Provider<KeyedStatusStore> keyedStatusStoreProvider,
      Provider<ChargingProfileRepository> chargingProfileRepositoryProvider) {
    return new ServiceRegistryFactory(
        remoteServiceProvider,
        processWaitPolicyProvider,
        analyticsProvider,
        schedulerProviderProvider,
        notificationProvider,
        eventBusProvider,
        keyedStatusStoreProvider,
        chargingProfileRepositoryProvider);
  }
}
