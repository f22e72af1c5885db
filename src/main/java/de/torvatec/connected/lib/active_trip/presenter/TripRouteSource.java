/*
 * Streams route list items and ActiveTripAction events for the active-trip screen.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import java.util.List;

import de.torvatec.connected.lib.listitem.ListItem;

import io.reactivex.Observable;

public interface TripRouteSource {

    Observable<List<ListItem>> getRoutes();

    Observable<ActiveTripAction> getEvents();
}
