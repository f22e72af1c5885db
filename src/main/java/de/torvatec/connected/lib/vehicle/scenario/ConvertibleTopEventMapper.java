/*
 * Rx map function that wraps a convertible top position in a GET CarDataEvent with code 12, the
 * code VehicleDataHub routes to convertibleTopEvents. One shared stateless INSTANCE serves all
 * callers.
 */
package de.torvatec.connected.lib.vehicle.scenario;

import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.data.ControlConvertibleTopPosition;

import rx.functions.Func1;

final class ConvertibleTopEventMapper<T, R> implements Func1<T, R> {
    public static final ConvertibleTopEventMapper INSTANCE = new ConvertibleTopEventMapper();

    private ConvertibleTopEventMapper() {
    }

    @Override
    public
    R call(Object t) {
        // Any other input type fails here with ClassCastException.
        final ControlConvertibleTopPosition convertibleTopPosition = (ControlConvertibleTopPosition) t;

        return (R) this.toEvent(convertibleTopPosition);
    }

    private
    CarDataEvent toEvent(ControlConvertibleTopPosition convertibleTopPosition) {
        return new CarDataEvent(12, convertibleTopPosition, CarDataEvent.CarDataEventType.GET);
    }
}
