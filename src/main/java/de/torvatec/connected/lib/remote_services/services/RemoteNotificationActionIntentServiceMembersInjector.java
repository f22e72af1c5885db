package de.torvatec.connected.lib.remote_services.services;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Injects the six provided dependencies into the service's fields. Field names do not match
 * provider names: for example the SchedulerProvider comes from preferencesProvider.
 */
public final class RemoteNotificationActionIntentServiceMembersInjector implements MembersInjector<RemoteNotificationActionIntentService> {

  private final Provider<RemoteNotificationHandler> notificationStoreProvider;

  private final Provider<RemoteServiceCommands> remoteServiceProvider;

  private final Provider<VehicleRepository> vehicleProvider;

  private final Provider<VehicleStatusService> vehicleDataProvider;

  private final Provider<SchedulerProvider> preferencesProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  public RemoteNotificationActionIntentServiceMembersInjector(
      Provider<RemoteNotificationHandler> notificationStoreProvider, 
      Provider<RemoteServiceCommands> remoteServiceProvider, 
      Provider<VehicleRepository> vehicleProvider, 
      Provider<VehicleStatusService> vehicleDataProvider, 
      Provider<SchedulerProvider> preferencesProvider, 
      Provider<CompositeDisposable> schedulerProvider) {  
    // The asserts only run when assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert notificationStoreProvider != null;
    this.notificationStoreProvider = notificationStoreProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert vehicleDataProvider != null;
    this.vehicleDataProvider = vehicleDataProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<RemoteNotificationActionIntentService> create(
      Provider<RemoteNotificationHandler> notificationStoreProvider, 
      Provider<RemoteServiceCommands> remoteServiceProvider, 
      Provider<VehicleRepository> vehicleProvider, 
      Provider<VehicleStatusService> vehicleDataProvider, 
      Provider<SchedulerProvider> preferencesProvider, 
      Provider<CompositeDisposable> schedulerProvider) {  
      return new RemoteNotificationActionIntentServiceMembersInjector(notificationStoreProvider, remoteServiceProvider, vehicleProvider, vehicleDataProvider, preferencesProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(RemoteNotificationActionIntentService instance) {
    // A null instance is rejected with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, in field order.
    instance.localNotificationManager = notificationStoreProvider.get();
    instance.remoteServiceCommands = remoteServiceProvider.get();
    instance.vehicleSelector = vehicleProvider.get();
    instance.remoteServiceClient = vehicleDataProvider.get();
    instance.schedulers = preferencesProvider.get();
    instance.disposables = schedulerProvider.get();
  }
}
