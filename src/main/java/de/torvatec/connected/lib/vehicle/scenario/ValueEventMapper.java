package de.torvatec.connected.lib.vehicle.scenario;

import com.sysalio.connected.car.BaseCarDataValue;
import com.sysalio.connected.car.CarDataEvent;

import rx.functions.Func1;

/**
 * A new instance is made for each event code, unlike the other mappers, which are singletons with
 * a fixed code.
 */
final class ValueEventMapper<T, R> implements Func1<T, R> {

    final int eventCode;


    ValueEventMapper(int eventCode) {
        this.eventCode = eventCode;
    }

    @Override
    public
    R call(Object t) {
        // Any input that is not a BaseCarDataValue makes the cast throw.
        final BaseCarDataValue carDataValue = (BaseCarDataValue) t;

        return (R) this.toEvent(carDataValue);
    }

    private
    CarDataEvent toEvent(BaseCarDataValue value) {
        return new CarDataEvent(eventCode, value, CarDataEvent.CarDataEventType.GET);
    }
}
