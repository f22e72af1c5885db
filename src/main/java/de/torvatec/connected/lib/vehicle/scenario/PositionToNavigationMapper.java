/*
 * Rx map function that turns a LatLng route point into a NavigationCurrentPosition by copying
 * latitude and longitude. In navigationEvents it runs between the timed route zip and
 * NavigationEventMapper.
 */
package de.torvatec.connected.lib.vehicle.scenario;

import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.velmeto.api.maps.model.LatLng;

import rx.functions.Func1;

final class PositionToNavigationMapper<T, R> implements Func1<T, R> {
    public static final PositionToNavigationMapper INSTANCE = new PositionToNavigationMapper();

    private PositionToNavigationMapper() {
    }

    @Override
    public
    R call(Object t) {
        // A non-LatLng input throws ClassCastException.
        final LatLng position = (LatLng) t;

        return (R) this.toNavigationPosition(position);
    }

    private
    NavigationCurrentPosition toNavigationPosition(LatLng position) {
        return new NavigationCurrentPosition(position.latitude, position.longitude);
    }
}
