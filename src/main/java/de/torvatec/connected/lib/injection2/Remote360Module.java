/*
 * Module that builds the 360 picture side. createLogic returns a new View3dBitmapLoader, and
 * createSession combines storage, a BitmapLoader, schedulers, a CompositeDisposable and a logger
 * into a new PictureViewModelImpl. RemoteLogicFactory and RemoteSessionFactory call these methods.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.remote360.logic.BitmapLoader;
import de.torvatec.connected.lib.remote360.logic.View3dBitmapLoader;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;
import de.torvatec.connected.lib.remote360.viewmodel.PictureViewModel;
import de.torvatec.connected.lib.remote360.viewmodel.PictureViewModelImpl;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;

/**
 * Injects {@link View3dBitmapLoader} and {@link PictureViewModel}
 */
public class Remote360Module {
    public BitmapLoader createLogic() {
        return new View3dBitmapLoader();
    }

    /**
     * The arguments reach PictureViewModelImpl in the same order.
     */
    public PictureViewModel createSession(ExecutionStorage client, BitmapLoader logic, SchedulerProvider rxScheduler, CompositeDisposable eventBus, Logger logger) {
        return new PictureViewModelImpl(client, logic, rxScheduler, eventBus, logger);
    }

}
