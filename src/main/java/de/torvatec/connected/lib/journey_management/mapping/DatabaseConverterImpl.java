/*
 * Converts journey-management destinations and trips to database rows and back, with each trip
 * conversion delegating its final destination and intermediate stops to the per-destination
 * conversion. Destination, tag, type and trip-source enums are stored by their name(), while trip
 * status and preconditioning state are stored as fixed labels. On reading, each stored string is
 * compared with the known values, and anything unmatched falls back to a default instead of
 * throwing. A destination's favorite sync status has no column of its own: it is rebuilt from the
 * favorite flag, the capacity-exceeded flag and whether a remote favorite id is present. The class
 * holds no state.
 */
package de.torvatec.connected.lib.journey_management.mapping;

import de.torvatec.connected.lib.database.tables.DestinationDatabaseModel;
import de.torvatec.connected.lib.database.tables.TripDatabaseModel;
import de.torvatec.connected.lib.database.tables.TripIntermediateStopDatabaseModel;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DatabaseConverterImpl implements DatabaseConverter {

    @Override
    public Destination toDestination(DestinationDatabaseModel row) {
        // Stays null for non-favorite rows, yet a FavoriteInfo is still built with that null
        // status. The capacity flag is checked before the id, so a favorite row that has both an
        // id and the exceeded flag reads back as SYNC_FAILED_MAX_FAVORITES_EXCEEDED, not SYNCED.
        Destination.FavoriteSyncStatus favoriteSyncStatus = null;
        if (row.isFavorite()) {
            if (row.isPerseusFavoritesCapacityExceeded()) {
                favoriteSyncStatus = Destination.FavoriteSyncStatus.SYNC_FAILED_MAX_FAVORITES_EXCEEDED;
            }
            else if (row.getPerseusFavoriteId() != null) {
                // SYNCED and SYNC_PENDING are never written to the row; they differ only by
                // whether toDestinationModel stored a non-null remote favorite id.
                favoriteSyncStatus = Destination.FavoriteSyncStatus.SYNCED;
            }
            else {
                favoriteSyncStatus = Destination.FavoriteSyncStatus.SYNC_PENDING;
            }
        }
        // Any stored enum string that matches no constant, null included, becomes that enum's
        // UNKNOWN value instead of failing.
        return new Destination(row.getDestinationId(),
                               row.getName(),
                               row.getAddress(),
                               row.getLatitude(),
                               row.getLongitude(),
                               parseDestinationSource(row.getSourceType()),
                               parseDestinationType(row.getType()),
                               row.getInteractionTime(),
                               parseDestinationTag(row.getTag()),
                               new Destination.FavoriteInfo(row.getPerseusFavoriteId(), favoriteSyncStatus));
    }

    @Override
    public Trip toTrip(TripDatabaseModel tripRow) {
        // The final destination and every stop row must already be loaded on tripRow, since each
        // is converted by toDestination without further lookup.
        Destination finalDestination = toDestination(tripRow.getFinalDestination());
        List<Destination> intermediateDestinations = new ArrayList<>(tripRow.intermediateStops.size());
        // Stops come out in the order of the intermediateStops list; the stored orderInJourney is
        // not consulted here.
        for (TripIntermediateStopDatabaseModel stop : tripRow.intermediateStops) {
            intermediateDestinations.add(toDestination(stop.getIntermediateStop()));
        }

        return new Trip(tripRow.getTripId(),
                        tripRow.getName(),
                        finalDestination,
                        intermediateDestinations,
                        parseTripSource(tripRow.getSourceType()),
                        tripRow.getArrivalTime(),
                        parseTripStatus(tripRow.getStatus()),
                        parsePreconditioningStatus(tripRow.getPreconditioningStatus()));
    }

    @Override
    public DestinationDatabaseModel toDestinationModel(Destination destination,
                                                       boolean needsToBePurged,
                                                       boolean needsToBeSyncWithTheNetwork) {
        DestinationDatabaseModel row = new DestinationDatabaseModel();
        row.setDestinationId(destination.getId());
        row.setName(destination.getName());
        row.setAddress(destination.getAddress());
        row.setLatitude(destination.getLatitude());
        row.setLongitude(destination.getLongitude());
        row.setInteractionTime(destination.getInteractionTime());
        row.setSourceType(destination.getSourceType().name());
        row.setType(destination.getType().name());
        row.setTag(destination.getTag().name());
        // This flag is the gate toDestination checks before it derives any favorite sync status,
        // so a false value drops the status on read-back.
        row.setFavorite(destination.hasFavoriteInfo());
        // Called without a null check, so the destination must carry a FavoriteInfo even when it
        // is not a favorite.
        row.setPerseusFavoriteId(destination.getFavoriteInfo().getPerseusId());
        // The only sync status that survives a write is the max-favorites failure, which is kept
        // as this boolean and turned back into the status by toDestination.
        row.setPerseusFavoritesCapacityExceeded(isMaxFavoritesExceeded(destination));
        row.setNeedsToBePurged(needsToBePurged);
        // A capacity failure forces a sync unless the row is being purged. For example, with
        // needsToBeSyncWithTheNetwork false and needsToBePurged false, an exceeded destination
        // still stores true; with needsToBePurged true it stores false.
        row.setNeedsToBeSyncWithTheNetwork(
                needsToBeSyncWithTheNetwork || (!needsToBePurged && isMaxFavoritesExceeded(destination)));
        return row;
    }

    @Override
    public TripDatabaseModel toTripModel(Trip trip, boolean needsToBePurged, boolean needsToBeSyncWithTheNetwork) {
        // Nested destination rows always get purge and sync set to false, whatever flags the trip
        // itself was given.
        DestinationDatabaseModel finalDestination = toDestinationModel(trip.getFinalDestination(), false, false);
        List<TripIntermediateStopDatabaseModel> intermediateStops = toIntermediateStopModels(trip);
        TripDatabaseModel tripRow = new TripDatabaseModel();
        tripRow.setTripId(trip.getId());
        tripRow.setName(trip.getName());
        tripRow.setFinalDestination(finalDestination);
        // intermediateStops is a public field, not a setter, and takes the list just built with
        // its order values already filled in.
        tripRow.intermediateStops = intermediateStops;
        tripRow.setSourceType(trip.getSourceType().name());
        tripRow.setArrivalTime(trip.getArrivalTime());
        tripRow.setNeedsToBePurged(needsToBePurged);
        tripRow.setNeedsToBeSyncWithTheNetwork(needsToBeSyncWithTheNetwork);
        // The labels written here must match the strings parseTripStatus and
        // parsePreconditioningStatus look for, or the value reads back as a default.
        tripRow.setStatus(tripStatusLabel(trip.getStatus()));
        tripRow.setPreconditioningStatus(preconditioningStatusLabel(trip.getPreconditioningStatus()));
        return tripRow;
    }

    /**
     * Each stop row carries the trip's id and its zero-based position in iteration order, so three
     * stops get orderInJourney 0, 1 and 2.
     */
    private List<TripIntermediateStopDatabaseModel> toIntermediateStopModels(Trip trip) {
        List<TripIntermediateStopDatabaseModel> rows = new ArrayList<>();

        int index = 0;
        for (Destination stop : trip.getIntermediateDestinations()) {
            TripIntermediateStopDatabaseModel row = new TripIntermediateStopDatabaseModel();
            // Stop destinations get purge and sync false, the same as the final destination.
            row.setIntermediateStop(toDestinationModel(stop, false, false));
            row.setTripId(trip.getId());
            row.setOrderInJourney(index);
            rows.add(row);

            index++;
        }

        return rows;
    }

    /**
     * Matching is exact and case-sensitive against name(), the same form toDestinationModel
     * writes. Objects.equals tolerates null, so a null or unrecognised value gives UNKNOWN.
     */
    private Destination.DestinationSourceType parseDestinationSource(String raw) {
        if (Objects.equals(raw, Destination.DestinationSourceType.SHARED.name())) {
            return Destination.DestinationSourceType.SHARED;
        }
        if (Objects.equals(raw, Destination.DestinationSourceType.CALENDAR.name())) {
            return Destination.DestinationSourceType.CALENDAR;
        }
        if (Objects.equals(raw, Destination.DestinationSourceType.LEARNED.name())) {
            return Destination.DestinationSourceType.LEARNED;
        }
        if (Objects.equals(raw, Destination.DestinationSourceType.PARKING.name())) {
            return Destination.DestinationSourceType.PARKING;
        }
        if (Objects.equals(raw, Destination.DestinationSourceType.RECENT.name())) {
            return Destination.DestinationSourceType.RECENT;
        }
        if (Objects.equals(raw, Destination.DestinationSourceType.CURRENT_LOCATION.name())) {
            return Destination.DestinationSourceType.CURRENT_LOCATION;
        }
        if (Objects.equals(raw, Destination.DestinationSourceType.VEHICLE.name())) {
            return Destination.DestinationSourceType.VEHICLE;
        }
        if (Objects.equals(raw, Destination.DestinationSourceType.CONTACTS.name())) {
            return Destination.DestinationSourceType.CONTACTS;
        }
        if (Objects.equals(raw, Destination.DestinationSourceType.DROP_PIN.name())) {
            return Destination.DestinationSourceType.DROP_PIN;
        }
        if (Objects.equals(raw, Destination.DestinationSourceType.AUTO_NAVI.name())) {
            return Destination.DestinationSourceType.AUTO_NAVI;
        }
        if (Objects.equals(raw, Destination.DestinationSourceType.GOOGLE_MAPS.name())) {
            return Destination.DestinationSourceType.GOOGLE_MAPS;
        }
        if (Objects.equals(raw, Destination.DestinationSourceType.HERE_MAPS.name())) {
            return Destination.DestinationSourceType.HERE_MAPS;
        }
        return Destination.DestinationSourceType.UNKNOWN;
    }

    /**
     * A stored tag that is not exactly HOME, WORK or NONE, null included, reads back as UNKNOWN.
     */
    private Destination.DestinationTag parseDestinationTag(String raw) {
        if (Objects.equals(raw, Destination.DestinationTag.HOME.name())) {
            return Destination.DestinationTag.HOME;
        }
        if (Objects.equals(raw, Destination.DestinationTag.WORK.name())) {
            return Destination.DestinationTag.WORK;
        }
        if (Objects.equals(raw, Destination.DestinationTag.NONE.name())) {
            return Destination.DestinationTag.NONE;
        }
        return Destination.DestinationTag.UNKNOWN;
    }

    /**
     * A stored type that matches none of the five known names, null included, reads back as
     * UNKNOWN.
     */
    private Destination.DestinationType parseDestinationType(String raw) {
        if (Objects.equals(raw, Destination.DestinationType.DRIVER.name())) {
            return Destination.DestinationType.DRIVER;
        }
        if (Objects.equals(raw, Destination.DestinationType.PARKING.name())) {
            return Destination.DestinationType.PARKING;
        }
        if (Objects.equals(raw, Destination.DestinationType.FUEL.name())) {
            return Destination.DestinationType.FUEL;
        }
        if (Objects.equals(raw, Destination.DestinationType.DEALER.name())) {
            return Destination.DestinationType.DEALER;
        }
        if (Objects.equals(raw, Destination.DestinationType.CHARGING_STATION.name())) {
            return Destination.DestinationType.CHARGING_STATION;
        }
        return Destination.DestinationType.UNKNOWN;
    }

    /**
     * A stored source that matches none of the six known names, null included, reads back as
     * UNKNOWN.
     */
    private Trip.TripSourceType parseTripSource(String raw) {
        if (Objects.equals(raw, Trip.TripSourceType.USER.name())) {
            return Trip.TripSourceType.USER;
        }
        if (Objects.equals(raw, Trip.TripSourceType.CALENDAR.name())) {
            return Trip.TripSourceType.CALENDAR;
        }
        if (Objects.equals(raw, Trip.TripSourceType.CALENDAR_SUGGESTED.name())) {
            return Trip.TripSourceType.CALENDAR_SUGGESTED;
        }
        if (Objects.equals(raw, Trip.TripSourceType.PREDICTED.name())) {
            return Trip.TripSourceType.PREDICTED;
        }
        if (Objects.equals(raw, Trip.TripSourceType.PREDICTED_NO_TIME.name())) {
            return Trip.TripSourceType.PREDICTED_NO_TIME;
        }
        if (Objects.equals(raw, Trip.TripSourceType.SHARED.name())) {
            return Trip.TripSourceType.SHARED;
        }
        return Trip.TripSourceType.UNKNOWN;
    }

    private String tripStatusLabel(Trip.TripStatus tripStatus) {
        // A null status makes this switch throw NullPointerException. Any constant without a case
        // reaches the default, which throws Kotlin's NoWhenBranchMatchedException.
        switch (tripStatus) {
            case PENDING:
                return "Pending";
            case ACTIVE:
                return "Active";
            case INACTIVE:
                return "Inactive";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private String preconditioningStatusLabel(Trip.ClimatizingState climatizingState) {
        // The same rules as tripStatusLabel apply: null throws NullPointerException, and any
        // constant without a case throws NoWhenBranchMatchedException.
        switch (climatizingState) {
            case CLIMATIZING:
                return "Climatizing";
            case NOT_CLIMATIZING:
                return "NotClimatizing";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only "Active" and "Pending" are matched. "Inactive", null and any other string all fall
     * through to INACTIVE, so the written labels still round-trip.
     */
    private Trip.TripStatus parseTripStatus(String raw) {
        if (raw != null) {
            switch (raw) {
                case "Active":
                    return Trip.TripStatus.ACTIVE;
                case "Pending":
                    return Trip.TripStatus.PENDING;
            }
        }
        return Trip.TripStatus.INACTIVE;
    }

    /**
     * Null or an unknown label falls back to NOT_CLIMATIZING, the same value the "NotClimatizing"
     * label gives.
     */
    private Trip.ClimatizingState parsePreconditioningStatus(String raw) {
        if (raw != null) {
            switch (raw) {
                case "Climatizing":
                    return Trip.ClimatizingState.CLIMATIZING;
                case "NotClimatizing":
                    return Trip.ClimatizingState.NOT_CLIMATIZING;
            }
        }
        return Trip.ClimatizingState.NOT_CLIMATIZING;
    }

    /**
     * toDestinationModel uses this both for the stored capacity flag and for forcing the
     * network-sync flag.
     */
    private boolean isMaxFavoritesExceeded(Destination destination) {
        return destination.getFavoriteInfo().getStatus() == Destination.FavoriteSyncStatus.SYNC_FAILED_MAX_FAVORITES_EXCEEDED;
    }
}
