package de.torvatec.connected.lib.points_of_interest.presentation;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.commute.format.TrafficColor;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

/**
 * Base interface for all point of interest views.
 */

public interface PointOfInterestView {
    /**
     * Observes the list of nearby {@link PointOfInterest}s.
     */
    Observable<? extends List<PointOfInterest>> observePointsOfInterest();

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
    Observable<Boolean> observeFavourite();

    /**
     * @return Observable which emits the current selected POI.
     */
    Observable<PointOfInterest> observeSelectedPointOfInterest();

    /**
     * Closes the shown POI details.
     */
    void closeView();

    /**
     * Observe if the module is loading.
     */
    Observable<Boolean> observeLoading();

    /**
     * Observe the title of the selected POI.
     */
    Observable<String> observeTitle();

    /**
     * Observe the subtitle of the selected POI.
     */
    Observable<String> observeSubtitle();

    /**
     * Observe the route to the selected POI.
     */
    Observable<TrafficColor> observeRouteDetails();

    /**
     * Observe errors relevant to the selected POI.
     */
    Observable<LoadingState> observeMessage();

    /**
     * Observe address of the selected POI.
     */
    Observable<String> observeAddress();

    /**
     * Shows the specified dialog.
     */
    void showNavigation();

    /**
     * Observe the user's actions on the POI.
     *
     * @return Observable of the {@link PointOfInterestAction} type.
     */
    Observable<PointOfInterestAction> observeActions();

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
    void clearSelection();
}
