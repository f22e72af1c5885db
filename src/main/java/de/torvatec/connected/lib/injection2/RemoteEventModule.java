/*
 * Module with one builder that gathers a CompositeDisposable, a VehicleRepository, an
 * ExecutionStorage, an ExecutionManager, a LocaleProvider, an AddressFinder and a Logger into a
 * new ExecutionListViewModelImpl. RemoteEventServiceFactory calls it.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.remote360.lookup.AddressFinder;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.remote360.viewmodel.ExecutionListViewModel;
import de.torvatec.connected.lib.remote360.viewmodel.ExecutionListViewModelImpl;
import de.torvatec.connected.lib.remote_services.execution.ExecutionManager;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;

public class RemoteEventModule {

    /**
     * The arguments pass to the constructor in the same order, and each call builds a new view
     * model, so no instance is shared between callers.
     */
    public ExecutionListViewModel createEvents(CompositeDisposable eventBus, VehicleRepository vehicleProvider, ExecutionStorage executionRepository, ExecutionManager remoteServiceRepository, LocaleProvider store, AddressFinder status, Logger logger) {
        return new ExecutionListViewModelImpl(eventBus, vehicleProvider, executionRepository, remoteServiceRepository, store, status, logger);
    }
}
