/*
 * Rx map function, the last step of the navigation chain, that wraps a NavigationCurrentPosition
 * in a GET CarDataEvent with code 62.
 */
package de.torvatec.connected.lib.vehicle.scenario;

import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.data.NavigationCurrentPosition;

import rx.functions.Func1;

final class NavigationEventMapper<T, R> implements Func1<T, R> {
    public static final NavigationEventMapper INSTANCE = new NavigationEventMapper();

    private NavigationEventMapper() {
    }

    @Override
    public
    R call(Object t) {
        // A non-NavigationCurrentPosition input throws ClassCastException.
        final NavigationCurrentPosition currentPosition = (NavigationCurrentPosition) t;

        return (R) this.toEvent(currentPosition);
    }

    private
    CarDataEvent toEvent(NavigationCurrentPosition position) {
        return new CarDataEvent(62, position, CarDataEvent.CarDataEventType.GET);
    }
}
