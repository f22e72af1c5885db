package de.torvatec.connected.lib.points_of_interest.presentation;

import de.torvatec.connected.lib.common.widgets.state.LoadingState;
import de.torvatec.connected.lib.commute.format.TrafficColor;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;

import io.a.p;

import java.util.Date;
import java.util.List;

/**
 * Base interface for all point of interest views.
 */

public interface PointOfInterestView {
    /**
     * Observes the list of nearby {@link PointOfInterest}s.
     */
    p<? extends List<PointOfInterest>> observePointsOfInterest();

    /**
     * Selects the given {@link PointOfInterest}.
     *
     * @param pointOfInterest The {@link PointOfInterest} that should be selected.
     */
    void selectPointOfInterest(PointOfInterest pointOfInterest);

    /**
     * Localizes a point of interest and set an expected arrival time.
     */
    void scheduleArrival(PointOfInterest pointOfInterest, Date arrival);

    /**
     * The filter id is a plain int; its meaning is set by the implementation.
     */
    boolean isFilterSelected(int filterId);

    /**
     * Sets the current map state.
     *
     * @param mapLoading True if the map is loading, false otherwise.
     */
    void setLoading(boolean mapLoading);

    /**
     * @return The scheduled arrival date.
     */
    Date getScheduledArrival();

    /**
     * @return True if the app is currently navigating.
     */
    boolean isNavigating();

    /**
     * @return The search query.
     */
    String getSearchQuery();

    /**
     * Order the presenter to start navigating with the prepared trip.
     */
    void startNavigation();

    /**
     * @return Observable which emits true or false depending on whether the current POI is tagged as a favorite.
     */
    p<Boolean> observeFavourite();

    /**
     * @return Observable which emits the current selected POI.
     */
    p<PointOfInterest> observeSelectedPointOfInterest();

    /**
     * Closes the shown POI details.
     */
    void closeView();

    /**
     * Observe if the module is loading.
     */
    p<Boolean> observeLoading();

    /**
     * Observe the title of the selected POI.
     */
    p<String> observeTitle();

    /**
     * Observe the subtitle of the selected POI.
     */
    p<String> observeSubtitle();

    /**
     * Observe the route to the selected POI.
     */
    p<TrafficColor> observeRouteDetails();

    /**
     * Observe errors relevant to the selected POI.
     */
    p<LoadingState> observeMessage();

    /**
     * Observe address of the selected POI.
     */
    p<String> observeAddress();

    /**
     * Shows the specified dialog.
     */
    void showNavigation();

    /**
     * Observe the user's actions on the POI.
     *
     * @return Observable of the {@link PointOfInterestAction} type.
     */
    p<PointOfInterestAction> observeActions();

    /**
     * Dismisses the current dialog.
     */
    void dismissDialog();

    /**
     * Requests a refresh of the point of interest list
     */
    void refreshPointsOfInterest();

    /**
     * Pairs with the Retry action singleton in PointOfInterestAction.
     */
    void retry();
}
