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
  private final Provider<RemoteService> vehicleProvider;

  private final Provider<ProcessWaitPolicy> remoteConfigProvider;

  private final Provider<Analytics> eventProvider;

  private final Provider<SchedulerProvider> preferencesProvider;

  private final Provider<RemoteNotificationHandler> notificationProvider;

  private final Provider<EventBus<Object>> loggerProvider;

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
      Provider<RemoteService> vehicleProvider,
      Provider<ProcessWaitPolicy> remoteConfigProvider,
      Provider<Analytics> eventProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<RemoteNotificationHandler> notificationProvider,
      Provider<EventBus<Object>> privaticsProvider,
      Provider<KeyedStatusStore> remoteHistoryProvider,
      Provider<ChargingProfileRepository> carRepositoryProvider) {
    // These asserts run only with -ea. In normal builds a null provider is stored and fails during
    // provideServiceRegistry.
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert privaticsProvider != null;
    // The parameter privaticsProvider is stored as loggerProvider.
    this.loggerProvider = privaticsProvider;
    assert remoteHistoryProvider != null;
    // The parameter remoteHistoryProvider is stored as remoteLinkProvider.
    this.remoteLinkProvider = remoteHistoryProvider;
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
            vehicleProvider.get(),
            remoteConfigProvider.get(),
            eventProvider.get(),
            preferencesProvider.get(),
            notificationProvider.get(),
            loggerProvider.get(),
            remoteLinkProvider.get(),
            vehicleAccessProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments are forwarded positionally to the constructor, so this order and the constructor's
   * order must stay in step.
   */
  public static Factory<RemoteServiceCommands> create(
      Provider<RemoteService> vehicleProvider,
      Provider<ProcessWaitPolicy> remoteConfigProvider,
      Provider<Analytics> eventProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<RemoteNotificationHandler> notificationProvider,
      Provider<EventBus<Object>> privaticsProvider,
      Provider<KeyedStatusStore> remoteHistoryProvider,
      Provider<ChargingProfileRepository> carRepositoryProvider) {
    return new ServiceRegistryFactory(
        vehicleProvider,
        remoteConfigProvider,
        eventProvider,
        preferencesProvider,
        notificationProvider,
        privaticsProvider,
        remoteHistoryProvider,
        carRepositoryProvider);
  }
}
