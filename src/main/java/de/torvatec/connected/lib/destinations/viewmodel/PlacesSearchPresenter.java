/*
 * Declares the operations of a place search presenter: location permission and updates, the
 * current location as a stream, choosing a place, a stream of route-search actions, clearing,
 * disposal and the search bounds.
 */
package de.torvatec.connected.lib.destinations.viewmodel;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;

import de.torvatec.connected.lib.actions.SearchRouteAction;
import de.torvatec.connected.lib.journey_management.model.Destination;

import io.reactivex.Observable;

public interface PlacesSearchPresenter {
    boolean hasLocationPermission();

    Observable<Destination> observeLocation();

    void selectPlace(Place place);

    Observable<SearchRouteAction> observePlaces();

    void clearSearch();

    void dispose();

    RectangularBounds getSearchBounds();

    void requestLocationUpdates();
}
