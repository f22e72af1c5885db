/*
 * Converts between the journey-management model (trips and destinations) and the motorist
 * destination API and favorites API types in both directions. Outgoing requests are built straight
 * from a model object. Incoming data flows from toTrips into toDestinations. There, each response
 * location is linked to a favorite id, from the cache when that id still names a favorite, else by
 * name and address. Favorites left unlinked become extra destinations, and trips are then rebuilt
 * by resolving their destination ids against that list. No state is kept between calls; private
 * helpers translate between parallel enums, mostly with UNKNOWN as the fallback.
 */
package de.torvatec.connected.lib.apis.motorist.destination;

import de.torvatec.connected.lib.apis.favorites.Location2;
import de.torvatec.connected.lib.apis.favorites.FavoriteRequest;
import de.torvatec.connected.lib.apis.favorites.FavoriteResponse;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationSourceType;
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationTag;
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationType;
import de.torvatec.connected.lib.journey_management.model.Destination.FavoriteInfo;
import de.torvatec.connected.lib.journey_management.model.Destination.FavoriteSyncStatus;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.model.Trip.ClimatizingState;
import de.torvatec.connected.lib.journey_management.model.Trip.TripSourceType;
import de.torvatec.connected.lib.journey_management.model.Trip.TripStatus;
import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class DestinationMappers {
    /**
     * Flattens a trip into one request holding the trip header plus one location entry per
     * destination, intermediates first and the final destination last.
     */
    public static final PutTripRequest toPutTripRequest(Trip trip) {
        // Rejects a null trip with an exception before any field is read.
        Intrinsics.checkParameterIsNotNull(trip, "$this$toPutRequest");
        // The final destination is appended after the intermediates, so it is always the last
        // element; toTrips relies on the same order when it splits the list back with last and
        // dropLast.
        List<Destination> destinations = CollectionsKt.plus(trip.getIntermediateDestinations(), trip.getFinalDestination());
        String id = trip.getId();
        String name = trip.getName();
        SourceType2 sourceType = toTripSource(trip.getSourceType());
        Date arrivalTime = trip.getArrivalTime();
        // The size is only a capacity hint for the list; ten is the fallback when the size is not
        // known.
        List<String> destinationIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destinations, 10));
        for (Destination destination : destinations) {
            destinationIds.add(destination.getId());
        }
        ActivationStatus activationStatus;
        // Each trip status has an API constant of the same name; a constant outside these three
        // ends in NoWhenBranchMatchedException rather than a silent default.
        switch (trip.getStatus()) {
            case ACTIVE:
                activationStatus = ActivationStatus.ACTIVE;
                break;
            case INACTIVE:
                activationStatus = ActivationStatus.INACTIVE;
                break;
            case PENDING:
                activationStatus = ActivationStatus.PENDING;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        de.torvatec.connected.lib.apis.motorist.destination.ClimatizingState preconditioningStatus;
        switch (trip.getPreconditioningStatus()) {
            case CLIMATIZING:
                preconditioningStatus = de.torvatec.connected.lib.apis.motorist.destination.ClimatizingState.CLIMATIZING;
                break;
            case NOT_CLIMATIZING:
                preconditioningStatus = de.torvatec.connected.lib.apis.motorist.destination.ClimatizingState.NOT_CLIMATIZING;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Trip, request and model enums share the ClimatizingState name, so the API one is written
        // with its full package.
        PutTripRequest.Trip tripInfo = new PutTripRequest.Trip(id, name, sourceType, arrivalTime, destinationIds, activationStatus, preconditioningStatus);
        // Built from the same destinations list as destinationIds, so the id at each index matches
        // the location at that index.
        List<PutTripRequest.Location> locations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destinations, 10));
        for (Destination destination : destinations) {
            locations.add(toTripLocation(destination));
        }
        return new PutTripRequest(tripInfo, locations);
    }

    /**
     * Builds a single-location upload from a destination, with type and source translated to the
     * API enums.
     */
    public static final PutLocationRequest toPutLocationRequest(Destination destination) {
        Intrinsics.checkParameterIsNotNull(destination, "$this$toPutRequest");
        return new PutLocationRequest(destination.getId(), destination.getName(), toLocationType(destination.getType()),
                toSourceType(destination.getSourceType()), destination.getLatitude(), destination.getLongitude(),
                destination.getAddress(), destination.getInteractionTime());
    }

    /**
     * Turns response locations into destinations and appends destinations made from favorites that
     * no location claimed. The result keeps response order for the locations, e.g. locations [A,
     * B] and an unclaimed favorite F give [A, B, F]. Locations that lack a name, address or
     * coordinates are dropped.
     */
    public static final List<Destination> toDestinations(List<ResponseLocation> responseLocations, List<FavoriteResponse> favorites, Map<String, Long> cachedPerseusIds, Set<String> favoritesMaxCapacityExceededIds) {
        Intrinsics.checkParameterIsNotNull(responseLocations, "$this$toDestinations");
        Intrinsics.checkParameterIsNotNull(favorites, "favorites");
        Intrinsics.checkParameterIsNotNull(cachedPerseusIds, "cachedPerseusIds");
        Intrinsics.checkParameterIsNotNull(favoritesMaxCapacityExceededIds, "favoritesMaxCapacityExceededIds");
        Collection<Destination> destinations = new ArrayList<>();
        for (ResponseLocation location : responseLocations) {
            // Lookup is by location id; a location with no cache entry starts with a null id.
            Long perseusId = cachedPerseusIds.get(location.getLocationId());
            // A cached id is only used while a favorite with that id still exists
            Collection<FavoriteResponse> favoriteCollection = favorites;
            boolean favoriteExists = false;
            // The instanceof test always holds here, so the scan is skipped only for an empty
            // list, which leaves favoriteExists false and clears any cached id.
            if (!(favoriteCollection instanceof Collection) || !favoriteCollection.isEmpty()) {
                Iterator<FavoriteResponse> favoriteIterator = favoriteCollection.iterator();
                while (true) {
                    if (!favoriteIterator.hasNext()) {
                        break;
                    } else if (Intrinsics.areEqual(perseusId, Long.valueOf(favoriteIterator.next().getId()))) {
                        favoriteExists = true;
                        break;
                    }
                }
            }
            if (!favoriteExists) {
                perseusId = null;
            }
            // Whether the location id is in the over-capacity set decides the failed sync status
            // only when no favorite id is found.
            Destination destination = toDestination(location, perseusId, favoritesMaxCapacityExceededIds.contains(location.getLocationId()), favorites);
            if (destination != null) {
                destinations.add(destination);
            }
        }
        List<Destination> locationDestinations = (List<Destination>) destinations;
        // Favorites not linked to any destination are appended as destinations of their own
        Collection<FavoriteResponse> unmatchedFavorites = new ArrayList<>();
        for (FavoriteResponse favorite : favorites) {
            Collection<Destination> destinationCollection = locationDestinations;
            boolean linked = false;
            if (!(destinationCollection instanceof Collection) || !destinationCollection.isEmpty()) {
                Iterator<Destination> destinationIterator = destinationCollection.iterator();
                while (true) {
                    if (!destinationIterator.hasNext()) {
                        break;
                    } else if (Intrinsics.areEqual(destinationIterator.next().getFavoriteInfo().getPerseusId(), Long.valueOf(favorite.getId()))) {
                        linked = true;
                        break;
                    }
                }
            }
            if (!linked) {
                unmatchedFavorites.add(favorite);
            }
        }
        // The appended destinations get fresh random ids, so they cannot match any trip's
        // destination ids in toTrips.
        return CollectionsKt.plus(locationDestinations, favoritesToDestinations(unmatchedFavorites));
    }

    /**
     * Rebuilds trips from the response, resolving each trip's destination ids against the
     * destinations from toDestinations. A response without locations, or without trips, yields an
     * empty list.
     */
    public static final List<Trip> toTrips(GetTripsResponse tripsResponse, List<FavoriteResponse> favorites, Map<String, Long> cachedPerseusIds, Set<String> favoritesMaxCapacityExceededIds) {
        Intrinsics.checkParameterIsNotNull(tripsResponse, "$this$toTripsList");
        Intrinsics.checkParameterIsNotNull(favorites, "favorites");
        Intrinsics.checkParameterIsNotNull(cachedPerseusIds, "cachedPerseusIds");
        Intrinsics.checkParameterIsNotNull(favoritesMaxCapacityExceededIds, "favoritesMaxCapacityExceededIds");
        List<ResponseLocation> locations = tripsResponse.getLocations();
        List<Trip> trips;
        if (locations != null) {
            List<Destination> destinations = toDestinations(locations, favorites, cachedPerseusIds, favoritesMaxCapacityExceededIds);
            if (destinations != null) {
                // The map is sized for the destination count with a floor of 16 and keeps
                // insertion order.
                Map<String, Destination> destinationsById = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(destinations, 10)), 16));
                for (Destination destination : destinations) {
                    Pair<String, Destination> pair = TuplesKt.to(destination.getId(), destination);
                    // Should two destinations share an id, the later one replaces the earlier.
                    destinationsById.put(pair.getFirst(), pair.getSecond());
                }
                List<ResponseTrip> responseTrips = tripsResponse.getTrips();
                trips = null;
                if (responseTrips != null) {
                    trips = new ArrayList<>();
                    for (ResponseTrip responseTrip : responseTrips) {
                        List<String> tripDestinationIds = responseTrip.getDestinationLocationIds();
                        List<Destination> destinationFromResponse;
                        // Ids with no destination are skipped here; the size check below then
                        // discards the whole trip.
                        if (tripDestinationIds != null) {
                            destinationFromResponse = new ArrayList<>();
                            for (String destinationId : tripDestinationIds) {
                                Destination destination = destinationsById.get(destinationId);
                                if (destination != null) {
                                    destinationFromResponse.add(destination);
                                }
                            }
                        } else {
                            destinationFromResponse = null;
                        }
                        // Trips are only kept when every destination id resolved and the trip has a name
                        if (destinationFromResponse != null && !destinationFromResponse.isEmpty()
                                && destinationFromResponse.size() == responseTrip.getDestinationLocationIds().size()
                                && responseTrip.getTripName() != null) {
                            String id = responseTrip.getTripId();
                            String name = responseTrip.getTripName();
                            // Example: resolved [a, b, c] gives final destination c and
                            // intermediates [a, b].
                            Destination finalDestination = CollectionsKt.last(destinationFromResponse);
                            List<Destination> intermediateDestinations = CollectionsKt.dropLast(destinationFromResponse, 1);
                            TripSourceType source = toTripSourceType(responseTrip.getSourceType());
                            Date arrivalTime = responseTrip.getArrivalTime();
                            ActivationStatus activationStatus = responseTrip.getActivationStatus();
                            TripStatus status;
                            // A missing activation status is read as INACTIVE.
                            if (activationStatus != null) {
                                switch (activationStatus) {
                                    case ACTIVE:
                                        status = TripStatus.ACTIVE;
                                        break;
                                    case PENDING:
                                        status = TripStatus.PENDING;
                                        break;
                                    case INACTIVE:
                                        status = TripStatus.INACTIVE;
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                            } else {
                                status = TripStatus.INACTIVE;
                            }
                            de.torvatec.connected.lib.apis.motorist.destination.ClimatizingState preconditioningStatus = responseTrip.getPreconditioningStatus();
                            ClimatizingState climatizingState;
                            // A missing or unmatched preconditioning value is read as
                            // NOT_CLIMATIZING.
                            if (preconditioningStatus != null) {
                                switch (preconditioningStatus) {
                                    case CLIMATIZING:
                                        climatizingState = ClimatizingState.CLIMATIZING;
                                        break;
                                    case NOT_CLIMATIZING:
                                        climatizingState = ClimatizingState.NOT_CLIMATIZING;
                                        break;
                                    default:
                                        climatizingState = ClimatizingState.NOT_CLIMATIZING;
                                        break;
                                }
                            } else {
                                climatizingState = ClimatizingState.NOT_CLIMATIZING;
                            }
                            trips.add(new Trip(id, name, finalDestination, intermediateDestinations, source, arrivalTime, status, climatizingState));
                        }
                    }
                }
                if (trips != null) {
                    return trips;
                }
            }
        }
        // Reached when the response has no locations or no trips.
        trips = CollectionsKt.emptyList();
        return trips;
    }

    /**
     * Builds a favorite from a destination's name, address and coordinates; the third location
     * value is always 0.0.
     */
    public static final FavoriteRequest toFavoriteRequest(Destination destination) {
        Intrinsics.checkParameterIsNotNull(destination, "$this$toFavoriteRequest");
        String name = destination.getName();
        String address = destination.getAddress();
        return new FavoriteRequest(name, address, new Location2(Double.valueOf(destination.getLatitude()),
                Double.valueOf(destination.getLongitude()), 0.0d));
    }

    /**
     * Returns null when the location lacks a name, address, latitude or longitude. Otherwise it
     * builds a destination whose favorite info carries the resolved id and a sync status.
     */
    private static final Destination toDestination(ResponseLocation responseLocation, Long perseusIdFromCache, boolean favoritesMaxExceeded, List<FavoriteResponse> favorites) {
        Long perseusId = perseusIdFromCache;
        if (perseusId == null) {
            // Without a cached id, link to a favorite with the same name and address
            FavoriteResponse favoriteFound = null;
            for (FavoriteResponse favorite : favorites) {
                // The comparison is null-safe, so two null names compare equal. Such a location is
                // still discarded by the check below.
                if (Intrinsics.areEqual(favorite.getName(), responseLocation.getLocationName()) && Intrinsics.areEqual(favorite.getAddress(), responseLocation.getAddress())) {
                    favoriteFound = favorite;
                    break;
                }
            }
            if (favoriteFound != null) {
                perseusId = Long.valueOf(favoriteFound.getId());
            }
        }
        // The favorite lookup above runs first, but its result is unused when this check returns
        // null.
        if (responseLocation.getLocationName() == null || responseLocation.getAddress() == null || responseLocation.getLatitude() == null || responseLocation.getLongitude() == null) {
            return null;
        }
        String locationId = responseLocation.getLocationId();
        String locationName = responseLocation.getLocationName();
        String address = responseLocation.getAddress();
        double doubleValue = responseLocation.getLatitude().doubleValue();
        double doubleValue2 = responseLocation.getLongitude().doubleValue();
        DestinationSourceType destinationSourceType = toDestinationSourceType(responseLocation.getSourceType());
        DestinationType destinationType = toDestinationType(responseLocation.getType());
        Date interactionTime = responseLocation.getInteractionTime();
        ResponseLocation.LearnedData learnedData = responseLocation.getLearnedData();
        ResponseLocation.InferredTag inferredTag;
        DestinationTag destinationTag;
        // Falls back to UNKNOWN when the location has no learned data or no inferred tag.
        if (learnedData == null || (inferredTag = learnedData.getInferredTag()) == null || (destinationTag = toDestinationTag(inferredTag)) == null) {
            destinationTag = DestinationTag.UNKNOWN;
        }
        // SYNCED wins over the over-capacity flag. With neither a favorite id nor the flag, the
        // status stays null.
        FavoriteSyncStatus syncStatus = null;
        if (perseusId != null) {
            syncStatus = FavoriteSyncStatus.SYNCED;
        } else if (favoritesMaxExceeded) {
            syncStatus = FavoriteSyncStatus.SYNC_FAILED_MAX_FAVORITES_EXCEEDED;
        }
        return new Destination(locationId, locationName, address, doubleValue, doubleValue2, destinationSourceType, destinationType, interactionTime, destinationTag,
                new FavoriteInfo(perseusId, syncStatus));
    }

    /**
     * Makes a destination from each favorite that has a name, address and both coordinates; others
     * are skipped. Types, tag and source are UNKNOWN, interaction time is null, and the favorite
     * info is SYNCED with the favorite's id.
     */
    private static final List<Destination> favoritesToDestinations(Collection<FavoriteResponse> favoriteResponses) {
        Collection<Destination> destinations = new ArrayList<>();
        for (FavoriteResponse favorite : favoriteResponses) {
            Destination destination = null;
            if (!(favorite.getName() == null || favorite.getAddress() == null)) {
                Location2 location = favorite.getLocation();
                if ((location == null ? null : location.getLatitude()) != null && favorite.getLocation().getLongitude() != null) {
                    // A new random id is made on every call, so the same favorite gets a different
                    // destination id each time it is mapped.
                    String uuid = UUID.randomUUID().toString();
                    Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
                    String name = favorite.getName();
                    String address = favorite.getAddress();
                    double doubleValue = favorite.getLocation().getLatitude().doubleValue();
                    double doubleValue2 = favorite.getLocation().getLongitude().doubleValue();
                    DestinationTag destinationTag = DestinationTag.UNKNOWN;
                    DestinationSourceType destinationSourceType = DestinationSourceType.UNKNOWN;
                    DestinationType destinationType = DestinationType.UNKNOWN;
                    destination = new Destination(uuid, name, address, doubleValue, doubleValue2, destinationSourceType, destinationType, null, destinationTag,
                            new FavoriteInfo(Long.valueOf(favorite.getId()), FavoriteSyncStatus.SYNCED));
                }
            }
            if (destination != null) {
                destinations.add(destination);
            }
        }
        return (List<Destination>) destinations;
    }

    /**
     * Carries the same fields and enum translations as toPutLocationRequest, but in the trip
     * request's location type.
     */
    private static final PutTripRequest.Location toTripLocation(Destination destination) {
        return new PutTripRequest.Location(destination.getId(), destination.getName(), toLocationType(destination.getType()), toSourceType(destination.getSourceType()),
                destination.getLatitude(), destination.getLongitude(), destination.getAddress(), destination.getInteractionTime());
    }

    /**
     * The API's location source for a destination's source; the two enums name the same sources.
     */
    private static final SourceType toSourceType(DestinationSourceType destinationSourceType) {
        // valueOf matches by constant name and throws IllegalArgumentException for a name that has
        // no API counterpart.
        return destinationSourceType == null ? SourceType.UNKNOWN : SourceType.valueOf(destinationSourceType.name());
    }

    /**
     * The destination's source for the API's location source; a missing source is UNKNOWN.
     */
    private static final DestinationSourceType toDestinationSourceType(SourceType sourceType) {
        // Matches by constant name the same way, so an API source with no model counterpart throws
        // IllegalArgumentException.
        return sourceType == null ? DestinationSourceType.UNKNOWN
                : DestinationSourceType.valueOf(sourceType.name());
    }

    /**
     * Model trip source to API source, one to one by name; any other constant, UNKNOWN included,
     * maps to UNKNOWN.
     */
    private static final SourceType2 toTripSource(TripSourceType tripSourceType) {
        switch (tripSourceType) {
            case USER:
                return SourceType2.USER;
            case CALENDAR:
                return SourceType2.CALENDAR;
            case CALENDAR_SUGGESTED:
                return SourceType2.CALENDAR_SUGGESTED;
            case PREDICTED:
                return SourceType2.PREDICTED;
            case PREDICTED_NO_TIME:
                return SourceType2.PREDICTED_NO_TIME;
            case SHARED:
                return SourceType2.SHARED;
            default:
                return SourceType2.UNKNOWN;
        }
    }

    /**
     * API trip source to model source; a null source, as an absent response field would give, maps
     * to UNKNOWN.
     */
    private static final TripSourceType toTripSourceType(SourceType2 sourceType) {
        if (sourceType == null) {
            return TripSourceType.UNKNOWN;
        }
        switch (sourceType) {
            case PREDICTED:
                return TripSourceType.PREDICTED;
            case PREDICTED_NO_TIME:
                return TripSourceType.PREDICTED_NO_TIME;
            case USER:
                return TripSourceType.USER;
            case CALENDAR:
                return TripSourceType.CALENDAR;
            case CALENDAR_SUGGESTED:
                return TripSourceType.CALENDAR_SUGGESTED;
            case SHARED:
                return TripSourceType.SHARED;
            case UNKNOWN:
                return TripSourceType.UNKNOWN;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Model destination type to API location type; any constant not listed maps to UNKNOWN.
     */
    private static final LocationType toLocationType(DestinationType destinationType) {
        switch (destinationType) {
            case DRIVER:
                return LocationType.DRIVER;
            case FUEL:
                return LocationType.FUEL;
            case CHARGING_STATION:
                return LocationType.CHARGING_STATION;
            case DEALER:
                return LocationType.DEALER;
            case PARKING:
                return LocationType.PARKING;
            default:
                return LocationType.UNKNOWN;
        }
    }

    /**
     * API location type to model destination type; a null type maps to UNKNOWN.
     */
    private static final DestinationType toDestinationType(LocationType locationType) {
        if (locationType != null) {
            switch (locationType) {
                case DRIVER:
                    return DestinationType.DRIVER;
                case FUEL:
                    return DestinationType.FUEL;
                case CHARGING_STATION:
                    return DestinationType.CHARGING_STATION;
                case DEALER:
                    return DestinationType.DEALER;
                case PARKING:
                    return DestinationType.PARKING;
                case UNKNOWN:
                    // Leaving the switch here falls through to the UNKNOWN return below.
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return DestinationType.UNKNOWN;
    }

    /**
     * Maps each inferred tag to the model tag of the same name; the caller handles a null tag
     * before calling.
     */
    private static final DestinationTag toDestinationTag(ResponseLocation.InferredTag inferredTag) {
        switch (inferredTag) {
            case HOME:
                return DestinationTag.HOME;
            case WORK:
                return DestinationTag.WORK;
            case NONE:
                return DestinationTag.NONE;
            case UNKNOWN:
                return DestinationTag.UNKNOWN;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final ResponseLocation dummy = null;
}
