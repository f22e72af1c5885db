/*
 * Wires up the VehicleRepository. VehicleModule.createVehicleRepository receives one instance from
 * each injected provider: vehicle creation and storage, the active-vehicle listener, the remote,
 * vehicle-state and gateway APIs, scheduling, the event bus, analytics, Android Resources, login
 * state, Brand and a VehicleTracker. The constructor only stores providers, so building this
 * factory resolves none of them; all resolution happens in provideVehicleSession, once per call.
 * Nothing is cached here, so any reuse of a single repository has to come from outside this class.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import com.torvatec.remote.remoteCommunication.model.Brand;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.vehicle.api.IVehicleStateApi;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactory;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleTracker;
import de.torvatec.connected.lib.vehicle.activevehicle.ActiveVehicleListener;
import javax.inject.Provider;

/**
 * Factory for VehicleRepository with thirteen providers, the widest in this package.
 */
public final class VehicleSessionFactory implements Factory {
  private final Provider<VehicleFactory> vehicleFactoryProvider;
  private final Provider<VehicleStorage> vehicleStorageProvider;
  private final Provider<ActiveVehicleListener> activeVehicleListenerProvider;
  private final Provider<RemoteService> remoteServiceProvider;
  private final Provider<IVehicleStateApi> vehicleStateApiProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<EventBus<Object>> eventBusProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<IGatewayApi> gatewayApiProvider;
  private final Provider<LoginState> loginStateProvider;
  /**
   * Brand is imported from the com.torvatec.remote model package rather than this library, and is
   * passed to the module as the twelfth argument.
   */
  private final Provider<Brand> brandProvider;
  /**
   * Resolved last, as the thirteenth module argument.
   */
  private final Provider<VehicleTracker> vehicleTrackerProvider;

  public VehicleSessionFactory(Provider<VehicleFactory> vehicleFactoryProvider,
      Provider<VehicleStorage> vehicleStorageProvider,
      Provider<ActiveVehicleListener> activeVehicleListenerProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<IVehicleStateApi> vehicleStateApiProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<EventBus<Object>> eventBusProvider,
      Provider<Analytics> analyticsProvider, Provider<Resources> resourcesProvider,
      Provider<IGatewayApi> gatewayApiProvider, Provider<LoginState> loginStateProvider,
      Provider<Brand> brandProvider,
      Provider<VehicleTracker> vehicleTrackerProvider) {
    // With assertions enabled, the first null provider in parameter order aborts construction with
    // AssertionError; without them, a null is stored and fails as NullPointerException when
    // provideVehicleSession reaches it.
    assert vehicleFactoryProvider != null;
    this.vehicleFactoryProvider = vehicleFactoryProvider;
    assert vehicleStorageProvider != null;
    this.vehicleStorageProvider = vehicleStorageProvider;
    assert activeVehicleListenerProvider != null;
    this.activeVehicleListenerProvider = activeVehicleListenerProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert vehicleStateApiProvider != null;
    this.vehicleStateApiProvider = vehicleStateApiProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert vehicleTrackerProvider != null;
    this.vehicleTrackerProvider = vehicleTrackerProvider;
  }

  @Override
  public Object get() {
    // Returns the same checked VehicleRepository as provideVehicleSession, typed as Object for the
    // raw Factory interface.
    return provideVehicleSession();
  }

  public VehicleRepository provideVehicleSession() {
    // Thirteen get() calls run left to right before the module is entered, so an exception from
    // one provider leaves the later ones unresolved and builds no repository; a null return from
    // the module triggers NullPointerException with the message below.
    return Preconditions.checkNotNull(
        VehicleModule.createVehicleRepository(vehicleFactoryProvider.get(), vehicleStorageProvider.get(), activeVehicleListenerProvider.get(), remoteServiceProvider.get(), vehicleStateApiProvider.get(), schedulerProviderProvider.get(), eventBusProvider.get(), analyticsProvider.get(), resourcesProvider.get(), gatewayApiProvider.get(), loginStateProvider.get(), brandProvider.get(), vehicleTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call constructs a new factory around the given providers; every parameter has a distinct
   * Provider type, so the compiler enforces that the order matches the constructor.
   */
  public static Factory<VehicleRepository> create(
      Provider<VehicleFactory> vehicleFactoryProvider,
      Provider<VehicleStorage> vehicleStorageProvider,
      Provider<ActiveVehicleListener> activeVehicleListenerProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<IVehicleStateApi> vehicleStateApiProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<EventBus<Object>> eventBusProvider,
      Provider<Analytics> analyticsProvider, Provider<Resources> resourcesProvider,
      Provider<IGatewayApi> gatewayApiProvider, Provider<LoginState> loginStateProvider,
      Provider<Brand> brandProvider,
      Provider<VehicleTracker> vehicleTrackerProvider) {
    return new VehicleSessionFactory(vehicleFactoryProvider, vehicleStorageProvider, activeVehicleListenerProvider, remoteServiceProvider, vehicleStateApiProvider, schedulerProviderProvider, eventBusProvider, analyticsProvider, resourcesProvider, gatewayApiProvider, loginStateProvider, brandProvider, vehicleTrackerProvider);
  }
}
