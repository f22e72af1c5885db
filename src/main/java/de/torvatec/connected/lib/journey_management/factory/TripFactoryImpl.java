package de.torvatec.connected.lib.journey_management.factory;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;

import java.util.Date;

public final class TripFactoryImpl implements TripFactory {

    /**
     * @param finalDestination the {@link Destination} as final destination of the trip.
     * @param sourceType       the {@link Trip.TripSourceType} defines the source for the trip
     * @param dateTripAdded    the date the trip was added
     * @return the new created {@link Trip}.
     */
    @Override
    public Trip createTrip(
            Destination finalDestination,
            Trip.TripSourceType sourceType,
            Date dateTripAdded) {
        // Only the destination and source type are checked; dateTripAdded may be null.
        Intrinsics.checkParameterIsNotNull(finalDestination, "finalDestination");
        Intrinsics.checkParameterIsNotNull(sourceType, "sourceType");
        // mask 128 leaves the last constructor parameter at its default value
        return new Trip(
                finalDestination.getId(),
                finalDestination.getName(),
                finalDestination,
                CollectionsKt.emptyList(),
                sourceType,
                dateTripAdded,
                Trip.TripStatus.INACTIVE,
                null,
                128,
                null
        );
    }
}
