/*
 * Activity item holding one trip. Its hash, equality and string form all come from that trip, so
 * wrappers of equal trips compare equal.
 */
package de.torvatec.connected.lib.activity_screen.activity_item;

import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.Intrinsics;

public final class TripWrapper extends ActivityItem
{
	private final Trip trip;

	public final Trip getTrip()
	{
		return this.trip;
	}

	public TripWrapper(Trip trip)
	{
		super(null);
		this.trip = trip;
	}

	@Override
	public String toString()
	{
		return "TripWrapper(trip=" + this.trip + ")";
	}

	@Override
	public int hashCode()
	{
		Trip trip = this.trip;
		// A null trip hashes to 0.
		return trip != null ? trip.hashCode() : 0;
	}

	@Override
	public boolean equals(Object other)
	{
		// Beyond identity, equality requires another TripWrapper whose trip matches under
		// Intrinsics.areEqual.
		if (this != other)
		{
			if (other instanceof TripWrapper)
			{
				TripWrapper wrapper = (TripWrapper) other;
				if (Intrinsics.areEqual(this.trip, wrapper.trip))
				{
					return true;
				}
			}

			return false;
		}
		else
		{
			return true;
		}
	}
}
