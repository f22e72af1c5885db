package de.torvatec.connected.lib.a4a.bco.map;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.ui.map.MapEvent;

import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.BCODestinationListType;
import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.Unit;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * This interface describes the contract of the backend map for the BCO. The map
 * will provide an easy API to alter and work with destinations and journey plans.
 */
public interface IBCOMapHandlerService
{
    /**
     * Init the BCOMapHandlerService.
     *
     * @param carApplication the car application the map belongs to
     * @return emits once the initialisation is done
     */
    Single<Unit> init(final CarApplication carApplication);

    /**
     * This will delete all overlay items from the map and will disconnect any callbacks / handlers
     */
    void deinit();

    /**
     * Adds the given trips to the map screen for the given destination list type.
     *
     * @param listOfTrips the trips to show
     * @param type the type of the destination list
     */
    Single<Unit> updateMapWith(final List<Trip> listOfTrips, BCODestinationListType type);

    /**
     * Highlight the destination of the given trip.
     * @param trip the trip to highlight
     */
    void highlight(final Trip trip);

    /**
     * Unhighlight the specific destination and set it back to it's normal state.
     * Be aware this function will unhighlight all items which are highlighted.
     */
    void unhighlight();

    /**
     * Stream of events raised by the map for this service.
     */
    Flowable<MapEvent> mapEvent();
}
