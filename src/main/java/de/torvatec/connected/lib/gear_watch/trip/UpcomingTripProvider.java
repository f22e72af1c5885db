/*
 * Contract for fetching the next upcoming trip as a Destination.
 */
package de.torvatec.connected.lib.gear_watch.trip;

import de.torvatec.connected.lib.gear_watch.response.Destination;

public abstract interface UpcomingTripProvider
{
    public abstract Destination getNextTrip();
}
