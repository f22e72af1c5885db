package de.torvatec.connected.lib.vehicle.scenario;

import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.data.ControlSunroof;

import rx.functions.Func1;

final class SunroofEventMapper<T, R> implements Func1<T, R> {
    public static final SunroofEventMapper INSTANCE = new SunroofEventMapper();

    private SunroofEventMapper() {
    }

    @Override
    public
    R call(Object t) {
        // Input must be a ControlSunroof, otherwise the cast throws.
        final ControlSunroof sunroof = (ControlSunroof) t;

        return (R) this.toEvent(sunroof);
    }

    private
    CarDataEvent toEvent(ControlSunroof sunroof) {
        // Code 21 matches the sunroof case in VehicleDataHub.
        return new CarDataEvent(21, sunroof, CarDataEvent.CarDataEventType.GET);
    }
}
