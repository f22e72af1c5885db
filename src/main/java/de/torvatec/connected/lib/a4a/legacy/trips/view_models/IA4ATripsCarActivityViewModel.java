/*
 * Contract between the car trips screen and its view model: a stream of trip lists to display and
 * a handler for a selected trip.
 */
package de.torvatec.connected.lib.a4a.legacy.trips.view_models;

import de.torvatec.connected.lib.activity_screen.presentation.TripViewModel;
import de.torvatec.connected.lib.journey_management.model.Trip;

import java.util.List;

import rx.Observable;

public interface IA4ATripsCarActivityViewModel {

    Observable<List<TripViewModel>> getTripsObservable();

    void tripClicked(Trip trip);
}
