/*
 * Orders trips by arrival time, earliest first, for choosing the next upcoming trip.
 */
package de.torvatec.connected.lib.gear_watch.trip;

import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class TripDateComparator<T>
        implements Comparator<T>
{
    @Override
    public final int compare(T a, T b)
    {
        // Kotlin's compareValues places null before non-null; casting to Trip means only Trip
        // elements may be compared.
        return ComparisonsKt.compareValues((Comparable)((Trip)a).getArrivalTime(), (Comparable)((Trip)b).getArrivalTime());
    }
}
