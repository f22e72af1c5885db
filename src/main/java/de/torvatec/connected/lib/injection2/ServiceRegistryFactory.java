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

/**
 * Assembles RemoteServiceCommands from eight dependencies. Each is resolved anew on every get(),
 * so scoping depends on the providers passed in.
 */
public final class ServiceRegistryFactory implements Factory<RemoteServiceCommands> {
  private final Provider<RemoteService> remoteServiceProvider;

  private final Provider<ProcessWaitPolicy> remoteConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<RemoteNotificationHandler> notificationProvider;

  private final Provider<EventBus<Object>> eventBusProvider;

  private final Provider<KeyedStatusStore> remoteLinkProvider;

  private final Provider<ChargingProfileRepository> vehicleAccessProvider;

  @Override
  public RemoteServiceCommands get() {
    return provideServiceRegistry();
  }

  /**
   * The parameter names differ from the field names they fill. Assignment follows position, so
   * reordering these parameters silently mismatches the fields.
   */
  public ServiceRegistryFactory(
      Provider<RemoteService> remoteServiceProvider,
      Provider<ProcessWaitPolicy> remoteConfigProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<RemoteNotificationHandler> notificationProvider,
      Provider<EventBus<Object>> privaticsProvider,
      Provider<KeyedStatusStore> keyedStatusStoreProvider,
      Provider<ChargingProfileRepository> carRepositoryProvider) {
    // These asserts run only with -ea. In normal builds a null provider is stored and fails during
    // provideServiceRegistry.
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert privaticsProvider != null;
    // The parameter privaticsProvider is stored as eventBusProvider.
    this.eventBusProvider = privaticsProvider;
    assert keyedStatusStoreProvider != null;
    // The parameter keyedStatusStoreProvider is stored as remoteLinkProvider.
    this.remoteLinkProvider = keyedStatusStoreProvider;
    assert carRepositoryProvider != null;
    // The parameter carRepositoryProvider is stored as vehicleAccessProvider.
    this.vehicleAccessProvider = carRepositoryProvider;
  }

  public RemoteServiceCommands provideServiceRegistry() {
    // The argument order must follow the createRemoteServiceCommands signature. Several types are
    // distinct, but swapping two providers of compatible types would still compile. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule4.createRemoteServiceCommands(
            remoteServiceProvider.get(),
            remoteConfigProvider.get(),
            analyticsProvider.get(),
            schedulerProviderProvider.get(),
            notificationProvider.get(),
            eventBusProvider.get(),
            remoteLinkProvider.get(),
            vehicleAccessProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments are forwarded positionally to the constructor, so this order and the constructor's
   * order must stay in step.
   */
  public static Factory<RemoteServiceCommands> create(
      Provider<RemoteService> remoteServiceProvider,
      Provider<ProcessWaitPolicy> remoteConfigProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<RemoteNotificationHandler> notificationProvider,
      Provider<EventBus<Object>> privaticsProvider,
      Provider<KeyedStatusStore> keyedStatusStoreProvider,
      Provider<ChargingProfileRepository> carRepositoryProvider) {
    return new ServiceRegistryFactory(
        remoteServiceProvider,
        remoteConfigProvider,
        analyticsProvider,
        schedulerProviderProvider,
        notificationProvider,
        privaticsProvider,
        keyedStatusStoreProvider,
        carRepositoryProvider);
  }
}
