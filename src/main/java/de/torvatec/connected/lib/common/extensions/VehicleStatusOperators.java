/*
 * Adds side effects to a stream of A4AVehicleStatus with doOnNext; the values pass downstream
 * unchanged. Each side effect runs on the emitting thread, before downstream observers see the
 * value. An exception thrown by it ends the stream with onError. Nothing runs until subscription,
 * and a cold source with two subscribers triggers each side effect twice per status.
 */
package de.torvatec.connected.lib.common.extensions;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Side effects of the car's status stream: storing each status and telling the app about it.
 */
public final class VehicleStatusOperators {

    private VehicleStatusOperators() {
    }

    /** Stores each status in the vehicle storage as it passes. */
    public static Observable<A4AVehicleStatus> withVehicleStorage(Observable<A4AVehicleStatus> statuses,
                                                                  final VehicleStorage vehicleStorage) {
        return statuses.doOnNext(new Consumer<A4AVehicleStatus>() {
            @Override
            public void accept(A4AVehicleStatus status) {
                // Runs synchronously, so the status is stored before any downstream observer gets
                // it.
                vehicleStorage.saveA4AStatus(status);
            }
        });
    }

    /** Posts each status on the event bus as it passes (after the storage has taken it). */
    public static Observable<A4AVehicleStatus> withVehicleStorageAndEventBus(Observable<A4AVehicleStatus> statuses,
                                                                             final VehicleStorage vehicleStorage,
                                                                             final EventBus<Object> eventBus) {
        return statuses.doOnNext(new Consumer<A4AVehicleStatus>() {
            @Override
            public void accept(A4AVehicleStatus status) {
                // The post happens synchronously, before the status reaches downstream observers.
                eventBus.post(status);
            }
        });
    }
}
