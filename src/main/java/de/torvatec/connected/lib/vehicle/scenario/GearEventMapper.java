/*
 * Rx map function that wraps a DrivingGear value in a GET CarDataEvent with code 37, used by
 * gearEvents.
 */
package de.torvatec.connected.lib.vehicle.scenario;

import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.data.DrivingGear;

import rx.functions.Func1;

final class GearEventMapper<T, R> implements Func1<T, R> {
    public static final GearEventMapper INSTANCE = new GearEventMapper();

    private GearEventMapper() {
    }

    @Override
    public
    R call(Object t) {
        // A non-DrivingGear input throws ClassCastException.
        final DrivingGear drivingGear = (DrivingGear) t;

        return (R) toEvent(drivingGear);
    }

    private
    CarDataEvent toEvent(DrivingGear drivingGear) {
        return new CarDataEvent(37, drivingGear, CarDataEvent.CarDataEventType.GET);
    }

}
