/*
 * Contract for the active-trip bar: streams of its description, colors and totals, plus an input
 * for the bar's position that feeds a stream of screen routes to open.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import de.torvatec.connected.lib.active_trip.views.TripBarPosition;
import de.torvatec.connected.lib.commute.format.TrafficColor;

import io.reactivex.Observable;

public interface ActiveTripViewModel {

    Observable<String> getDescription();

    Observable<BarColor> getBarColor();

    Observable<TrafficColor> getTrafficLevelColor();

    Observable<String> getTotalTravelDistance();

    Observable<String> getTotalTravelTime();

    void setBarPosition(TripBarPosition position);

    Observable<TripScreenRoute> getBarClicks();
}
