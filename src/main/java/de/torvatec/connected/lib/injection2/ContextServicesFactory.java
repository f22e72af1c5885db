/*
 * Supplies a StreamTestViewModel to Dagger by calling createVehicleDataProvider on a stored
 * LibraryModule instance. The constructor keeps that LibraryModule and twelve providers without
 * reading any of them. Each get() resolves all twelve providers and passes the values by position
 * to the module method, so the fields and that method's signature must change together. Results
 * are not cached, and the static create method only forwards to the constructor.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.streamtest.model.StreamTestViewModel;
import de.torvatec.connected.lib.telemetry.manager.CarTelemetry;
import de.torvatec.connected.lib.vehicle.creation.VehicleFactory;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle_mapping.impl.VehicleMappingService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ContextServicesFactory implements Factory<StreamTestViewModel> {
  /**
   * Held directly rather than through a Provider, so every get() calls createVehicleDataProvider
   * on the same LibraryModule object passed at construction.
   */
  private final LibraryModule component;

  /**
   * Holds a Provider<Context>, resolved on each get() rather than at construction, and passed
   * first to the module method.
   */
  private final Provider<Context> context;

  private final Provider<EventBus<Object>> eventBusProvider;

  private final Provider<VehicleMappingService> vehicleMappingProvider;

  private final Provider<RemoteService> remoteServiceProvider;

  private final Provider<VehicleStorage> vehicleStorageProvider;

  private final Provider<VehicleFactory> vehicleFactoryProvider;

  /**
   * Supplies the VehicleRepository, which is passed seventh to createVehicleDataProvider.
   */
  private final Provider<VehicleRepository> vehicleInfoProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CarTelemetry> telemetryProvider;

  private final Provider<Session2> session2Provider;

  /**
   * Supplies the LoginState, which is passed eleventh, just before the CompositeDisposable.
   */
  private final Provider<LoginState> accountProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ContextServicesFactory(
          LibraryModule component,
          Provider<Context> context,
          Provider<EventBus<Object>> eventBusProvider,
          Provider<VehicleMappingService> vehicleMappingProvider,
          Provider<RemoteService> remoteServiceProvider,
          Provider<VehicleStorage> vehicleStorageProvider,
          Provider<VehicleFactory> vehicleFactoryProvider,
          Provider<VehicleRepository> vehicleInfoProvider,
          Provider<Analytics> analyticsProvider,
          Provider<CarTelemetry> telemetryProvider,
          Provider<Session2> session2Provider,
          Provider<LoginState> accountProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Asserts are active only when assertions are enabled; without them a null argument is stored
    // and surfaces as a NullPointerException at the first get().
    assert component != null;
    this.component = component;
    assert context != null;
    this.context = context;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert vehicleMappingProvider != null;
    this.vehicleMappingProvider = vehicleMappingProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert vehicleStorageProvider != null;
    this.vehicleStorageProvider = vehicleStorageProvider;
    assert vehicleFactoryProvider != null;
    this.vehicleFactoryProvider = vehicleFactoryProvider;
    assert vehicleInfoProvider != null;
    this.vehicleInfoProvider = vehicleInfoProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert telemetryProvider != null;
    this.telemetryProvider = telemetryProvider;
    assert session2Provider != null;
    this.session2Provider = session2Provider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The argument order must match createVehicleDataProvider's parameter order exactly.
   */
  @Override
  public StreamTestViewModel get() {
    // Java evaluates these provider calls left to right, so an exception from one provider stops
    // the later ones from being read; if the module returns null, checkNotNull turns that into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        component.createVehicleDataProvider(
                context.get(),
                eventBusProvider.get(),
                vehicleMappingProvider.get(),
                remoteServiceProvider.get(),
                vehicleStorageProvider.get(),
                vehicleFactoryProvider.get(),
                vehicleInfoProvider.get(),
                analyticsProvider.get(),
                telemetryProvider.get(),
                session2Provider.get(),
                accountProvider.get(),
                compositeDisposableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the same thirteen parameters in the same order and
   * the LibraryModule first.
   */
  public static Factory<StreamTestViewModel> create(
          LibraryModule component,
          Provider<Context> context,
          Provider<EventBus<Object>> eventBusProvider,
          Provider<VehicleMappingService> vehicleMappingProvider,
          Provider<RemoteService> remoteServiceProvider,
          Provider<VehicleStorage> vehicleStorageProvider,
          Provider<VehicleFactory> vehicleFactoryProvider,
          Provider<VehicleRepository> vehicleInfoProvider,
          Provider<Analytics> analyticsProvider,
          Provider<CarTelemetry> telemetryProvider,
          Provider<Session2> session2Provider,
          Provider<LoginState> accountProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ContextServicesFactory(
            component,
            context,
            eventBusProvider,
            vehicleMappingProvider,
            remoteServiceProvider,
            vehicleStorageProvider,
            vehicleFactoryProvider,
            vehicleInfoProvider,
            analyticsProvider,
            telemetryProvider,
            session2Provider,
            accountProvider,
            compositeDisposableProvider);
  }
}
