package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextStringTextStringContainer;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.IBCOViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.BCODestinationListType;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.journey_management.model.Trip;

import java.util.List;

import rx.Observable;

/**
 * View model behind the destination list screen; it is started with a list type and position, and
 * it publishes the trips and per-item distance updates.
 */
public interface IBCODestinationsListViewModel extends IBCOViewModel, Initializable {

    /**
     * Starts the view model computing with given parameters
     */
    void startWithType(BCODestinationListType type, LatLng gpsPos, int lowerBound, int upperBound);


    /**
     * Counterpart to startWithType.
     */
    void stop();

    /**
     * Used to get the full list of destinations.
     */
    Observable<List<Trip>> listUpdate();

    /**
     * Returns the current list synchronously, for callers that need it outside the listUpdate
     * stream.
     */
    List<Trip> getData();

    /**
     * Used to receive destination distance updates.
     *
     * @return observable.
     */
    Observable<Pair<Integer, BCOImageIdTextStringTextStringContainer>> distanceUpdate();

    /**
     * Subscribe to distance updates for for given element
     */
    void subscribeToDistanceUpdateFor(int elemId, BCOImageIdTextStringTextStringContainer container, Trip trip);

}
