/*
 * Holds the upper bound on how many trips the car list shows.
 */
package de.torvatec.connected.lib.a4a.legacy.trips.view_models;

public final class A4ATripsCarActivityViewModelKt {
    public static final int MAX_DISPLAYED_TRIPS = 40;
}
