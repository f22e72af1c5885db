/*
 * Picks the next upcoming trip from the journey repository and converts it into a Destination for
 * the watch. `getNextTrip` takes the first list of trips the repository emits and keeps only those
 * whose arrival time is strictly after the injected clock's current time. It then sorts the
 * remaining trips with TripDateComparator and copies the earliest trip's id, name, final
 * destination address, coordinates and formatted arrival time. For example, with arrivals
 * yesterday, in two hours and in one hour, the one-hour trip wins. The method returns null when no
 * future trip exists or the trip stream yields nothing.
 */
package de.torvatec.connected.lib.gear_watch.trip;

import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.gear_watch.response.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DefaultUpcomingTripProvider
        implements UpcomingTripProvider
{
    private final JourneyRepository journeyRepository;
    private final DateProvider dateFactory;
    private final DateTimeFormatter dateFormatter;
    private final Logger logger;

    public DefaultUpcomingTripProvider(JourneyRepository journeyRepository, DateProvider dateFactory, DateTimeFormatter dateFormatter)
    {
        this.journeyRepository = journeyRepository;
        this.dateFactory = dateFactory;
        this.dateFormatter = dateFormatter;
        logger = LoggerFactory.getLogger("app");
    }

    /**
     * Strictly later than now: a trip arriving exactly at the current instant or with no arrival
     * time is excluded.
     */
    private boolean isInFuture(Date date)
    {
        boolean bool;
        if ((date != null) && (date.compareTo(dateFactory.getNow()) > 0))
        {
            bool = true;
        }
        else
        {
            bool = false;
        }
        return bool;
    }

    @Override
    public Destination getNextTrip()
    {
        Destination destination = null;
        try
        {
            // Blocks the calling thread until the repository emits its first trip list; if the
            // stream ends without emitting, the resulting NoSuchElementException is caught below.
            List<Trip> trips = journeyRepository.observeTrips().blockingFirst();
            List<Trip> upcomingTrips = new ArrayList<>();
            for (Trip trip : trips)
            {
                if (isInFuture(trip.getArrivalTime()))
                {
                    upcomingTrips.add(trip);
                }
            }
            // Earliest upcoming trip by arrival time
            Trip nextTrip = (Trip) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(upcomingTrips, new TripDateComparator<Trip>()));
            if (nextTrip != null)
            {
                Date arrivalTime = nextTrip.getArrivalTime();
                if (arrivalTime == null)
                {
                    arrivalTime = dateFactory.getNow();
                }
                destination = new Destination();
                destination.setId(nextTrip.getId());
                destination.setName(nextTrip.getName());
                destination.setAddress(nextTrip.getFinalDestination().getAddress());
                destination.setArrivalTime(DateTimeFormatter.DateTimeFormatterDefaults.formatDateWithOptionalYear(dateFormatter, arrivalTime, false, 2, null));
                destination.setLatitude(Double.valueOf(nextTrip.getFinalDestination().getLatitude()));
                destination.setLongitude(Double.valueOf(nextTrip.getFinalDestination().getLongitude()));
            }
        }
        catch (NoSuchElementException localNoSuchElementException)
        {
            // Only the message is logged, and the method falls through to return null.
            logger.warn("Could not send upcoming trip to Gear: " + localNoSuchElementException.getMessage());
        }
        return destination;
    }
}
