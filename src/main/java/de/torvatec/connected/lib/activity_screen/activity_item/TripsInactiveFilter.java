/*
 * Mapping function that keeps only trips with status INACTIVE, in input order, and returns them in
 * a new list. TripsSupplier uses the shared INSTANCE.
 */
package de.torvatec.connected.lib.activity_screen.activity_item;

import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class TripsInactiveFilter<T, R> implements Function<T, R>
{
	public static final TripsInactiveFilter INSTANCE = new TripsInactiveFilter();

	@Override
	public Object apply(Object tripList)
	{
		return this.filterInactive((List<Trip>) tripList);
	}

	public final List<Trip> filterInactive(List<Trip> tripList)
	{
		Trip trip;
		Iterable trips = (Iterable) tripList;
		Collection inactiveTrips = (Collection) (new ArrayList<Trip>());
		Iterator iterator = trips.iterator();

		while (iterator.hasNext())
		{
			Object element = iterator.next();
			trip = (Trip) element;
			boolean isInactive;
			// Example: statuses ACTIVE, INACTIVE, INACTIVE give a two-trip list. Empty input gives
			// an empty list, and each element must be non-null for getStatus.
			if (trip.getStatus() == Trip.TripStatus.INACTIVE)
			{
				isInactive = true;
			}
			else
			{
				isInactive = false;
			}

			if (isInactive)
			{
				inactiveTrips.add(element);
			}
		}

		return (List) inactiveTrips;
	}
}
