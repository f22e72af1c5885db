package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import de.torvatec.connected.lib.a4a.bco.managers.IBCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.IBCOViewModel;
import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.journey_management.model.Trip;

import java.util.List;

import rx.Observable;

/**
 * View model shared by screens that show several upcoming trips. The Integer in each Pair-based
 * stream is the position of the trip in the emitted list.
 */
public interface IBCOMultipleTripsSharedViewModel extends IBCOViewModel, Initializable {

    /**
     * Start the view model with default behaviour
     */
    void start();

    /**
     * Stop all subscriptions.
     */
    void stop();

    /**
     * Unlike stop, this is paired with resume, so the view model can be continued afterwards.
     */
    void pause();


    /**
     * resume view model.
     */
    void resume();

    /**
     * Inject the context widget manager for updates.
     */
    void injectContextWidgetManager(IBCOContextWidgetManager contextWidgetManager);

    /**
     * emits a list of next trips if available.
     */
    Observable<List<Trip>> onNextTripReceived();

    /**
     * emits a dummy Singleton if no next trips are found.
     */
    Observable<Singleton> onNoNextTripsReceived();

    /**
     * Emits an intent to open the trip details of the given trip container.
     */
    Observable<Trip> goToTripDetailsIntent();

    /**
     * Emits value to update trip name in given container.
     *
     * @return index of trip and name to display.
     */
    Observable<Pair<Integer, String>> onTripNameUpdateReceived();

    /**
     * Start updating the widget for the given trip container.
     *
     * @param container trip to display
     */
    void updateContextWidgetForTripContainer(Trip container);

    /**
     * Emits updated context widget data.
     */
    Observable<byte[]> onContextWidgetUpdateReceived();

    /**
     * Handles a click on a list item.
     */
    void onClickListItem(Trip tripContainer);

    /**
     * Emits when the context widget should fall back to its default content instead of
     * trip-specific data.
     */
    Observable<Singleton> defaultContextWidget();

    /**
     * Updates the address string for trip
     *
     * @return position and address to show.
     */
    Observable<Pair<Integer, String>> onTripAddressUpdateReceived();

    /**
     * Updates the arrival time String for trip
     *
     * @return position and arrival time to show.
     */
    Observable<Pair<Integer, String>> onTripArrivalTimeUpdateReceived();
    /**
     * Emits the trip position, paired with a traffic text and an Integer level for that trip.
     */
    Observable<Pair<Integer, Pair<String, Integer>>> onTrafficLevelUpdateReceived();

    /**
     * Emits the trip position with the ETA text to show.
     */
    Observable<Pair<Integer, String>> onEtaUpdateReceived();
}
