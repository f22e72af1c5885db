/*
 * A start hook plus streams of trip screen states and map route states.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import io.reactivex.Observable;

public interface TripEventSource {

    void onStart();

    Observable<TripState> getScreens();

    Observable<TripRouteState> getMapEvents();
}
