package de.torvatec.connected.lib.points_of_interest.presentation;

/**
 * Interface to update the title of the destination in the map bottom Sheet,
 */

public interface DestinationTitleView extends PointOfInterestView {
    /**
     * @return The title for the shown destinations.
     */
    String showLoading();
}
