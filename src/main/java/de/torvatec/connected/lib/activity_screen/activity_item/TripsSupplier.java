/*
 * Lazy initializer for the trip stream. Every list from observeTrips is reduced to its inactive
 * trips before it reaches ActivityItemsRepository.
 */
package de.torvatec.connected.lib.activity_screen.activity_item;

import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

final class TripsSupplier extends Lambda implements Function0
{
	final JourneyRepository repository;

	@Override
	public Object invoke()
	{
		return this.getTripsList();
	}

	public final Observable<List<Trip>> getTripsList()
	{
		// map applies the filter to every emission, producing a new list each time.
		return this.repository.observeTrips().map((Function) TripsInactiveFilter.INSTANCE);
	}

	TripsSupplier(JourneyRepository repository)
	{
		super(0);
		this.repository = repository;
	}
}
