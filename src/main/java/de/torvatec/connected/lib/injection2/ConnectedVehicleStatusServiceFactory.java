/*
 * Dagger factory for IConnectedVehicleStatusService. It keeps no module instance; it calls the
 * static LibraryModule.createConnectedVehicleStatusService with a VehicleDataSource, a
 * VehicleStorage and an EventBus<Object>, all fetched from its providers on each get().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.common.vehicle.IConnectedVehicleStatusService;
import de.torvatec.connected.lib.cararea.vehicledata.VehicleDataSource;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import javax.inject.Provider;

public final class ConnectedVehicleStatusServiceFactory implements Factory<IConnectedVehicleStatusService> {
	private final Provider<VehicleDataSource> vehicleDataSourceProvider;
	private final Provider<VehicleStorage> vehicleStorageProvider;
	/**
	 * The bus is typed EventBus<Object>, so this provider must be bound to exactly that
	 * parameterised type.
	 */
	private final Provider<EventBus<Object>> eventBusProvider;

	public ConnectedVehicleStatusServiceFactory(final Provider<VehicleDataSource> vehicleDataSourceProvider, final Provider<VehicleStorage> vehicleStorageProvider, final Provider<EventBus<Object>> eventBusProvider) {
		assert vehicleDataSourceProvider != null;
		this.vehicleDataSourceProvider = vehicleDataSourceProvider;
		assert vehicleStorageProvider != null;
		this.vehicleStorageProvider = vehicleStorageProvider;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
	}

	@Override
	public IConnectedVehicleStatusService get() {
		return provide();
	}

	public IConnectedVehicleStatusService provide() {
		// The method is static, so create() needs no module object, and the non-null check is the
		// only guard on the result.
		return Preconditions.checkNotNull(LibraryModule.createConnectedVehicleStatusService(vehicleDataSourceProvider.get(), vehicleStorageProvider.get(), eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<IConnectedVehicleStatusService> create(final Provider<VehicleDataSource> vehicleDataSourceProvider, final Provider<VehicleStorage> vehicleStorageProvider, final Provider<EventBus<Object>> eventBusProvider) {
		return new ConnectedVehicleStatusServiceFactory(vehicleDataSourceProvider, vehicleStorageProvider, eventBusProvider);
	}
}
