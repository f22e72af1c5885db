/*
 * Fills the dependency fields of a RemoteNotificationActionIntentService from six javax.inject
 * providers, following Dagger's MembersInjector contract. The providers are captured once, through
 * the constructor or the static create factory. Each injectMembers call then pulls one value from
 * every provider and assigns it directly to the matching field of the instance. The service's
 * field names do not all match the provider names: vehicleProvider feeds vehicleSelector, and
 * remoteServiceClientProvider feeds remoteServiceClient.
 */
package de.torvatec.connected.lib.remote_services.services;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.notifications.local.remote.handler.RemoteNotificationHandler;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Injects the six provided dependencies into the service's fields.
 */
public final class RemoteNotificationActionIntentServiceMembersInjector implements MembersInjector<RemoteNotificationActionIntentService> {

  private final Provider<RemoteNotificationHandler> localNotificationManagerProvider;

  private final Provider<RemoteServiceCommands> remoteServiceProvider;

  private final Provider<VehicleRepository> vehicleProvider;

  private final Provider<VehicleStatusService> remoteServiceClientProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public RemoteNotificationActionIntentServiceMembersInjector(
      Provider<RemoteNotificationHandler> localNotificationManagerProvider, 
      Provider<RemoteServiceCommands> remoteServiceProvider, 
      Provider<VehicleRepository> vehicleProvider, 
      Provider<VehicleStatusService> remoteServiceClientProvider, 
      Provider<SchedulerProvider> schedulersProvider, 
      Provider<CompositeDisposable> disposablesProvider) {  
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is
    // accepted here and only fails with a NullPointerException when injectMembers calls get on it.
    assert localNotificationManagerProvider != null;
    this.localNotificationManagerProvider = localNotificationManagerProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert remoteServiceClientProvider != null;
    this.remoteServiceClientProvider = remoteServiceClientProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * Static factory equivalent to the constructor. It returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<RemoteNotificationActionIntentService> create(
      Provider<RemoteNotificationHandler> localNotificationManagerProvider, 
      Provider<RemoteServiceCommands> remoteServiceProvider, 
      Provider<VehicleRepository> vehicleProvider, 
      Provider<VehicleStatusService> remoteServiceClientProvider, 
      Provider<SchedulerProvider> schedulersProvider, 
      Provider<CompositeDisposable> disposablesProvider) {  
      return new RemoteNotificationActionIntentServiceMembersInjector(localNotificationManagerProvider, remoteServiceProvider, vehicleProvider, remoteServiceClientProvider, schedulersProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(RemoteNotificationActionIntentService instance) {
    // A null instance is rejected before any provider is touched, so no get call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injection. Whether the service receives a shared
    // instance or a fresh one, for example a new CompositeDisposable, depends on how that provider
    // is bound.
    instance.localNotificationManager = localNotificationManagerProvider.get();
    instance.remoteServiceCommands = remoteServiceProvider.get();
    instance.vehicleSelector = vehicleProvider.get();
    instance.remoteServiceClient = remoteServiceClientProvider.get();
    instance.schedulers = schedulersProvider.get();
    instance.disposables = disposablesProvider.get();
  }
}
