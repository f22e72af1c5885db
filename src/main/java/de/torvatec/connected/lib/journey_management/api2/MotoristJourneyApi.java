package de.torvatec.connected.lib.journey_management.api2;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.favorites.FavoriteResponse;
import de.torvatec.connected.lib.apis.favorites.GetFavoritesResponse;
import de.torvatec.connected.lib.apis.favorites.IFavoritesApi;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.apis.motorist.destination.DestinationMapper;
import de.torvatec.connected.lib.apis.motorist.destination.GetTripsResponse;
import de.torvatec.connected.lib.apis.motorist.destination.ResponseLocation;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Journey;
import de.torvatec.connected.lib.journey_management.model.Trip;

import e.g.b.j;
import e.g.b.k;

import io.a.d.g_2;
import io.a.d.h_2;
import io.a.f_2;
import io.a.y;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

public final class MotoristJourneyApi implements JourneyApi {
    private final IMotoristApi motoristApi;

    private final IFavoritesApi favoritesApi;

    private final LoginState userProfile;

    /**
     * Turns a delete response into a Completable; a 404 counts as already deleted.
     */
    static final class DeleteResponseMapper<T, R> implements g_2 {
        final e.g.a.b_2 describer;

        DeleteResponseMapper(e.g.a.b_2 describer) {
            this.describer = describer;
        }

        @Override
        public Object apply(Object o) {
            return toCompletable((Response) o);
        }

        public final f_2 toCompletable(Response<Void> response) {
            j.b(response, "response");
            // A 404 means the resource is already gone, so deleting counts as done and repeated
            // deletes succeed.
            if (response.isSuccessful() || response.code() == 404) {
                return io.a.b_2.a();
            }
            // Any other failure status becomes an IOException whose message comes from the
            // describer for that resource.
            return io.a.b_2.a((Throwable) new IOException((String) this.describer.invoke(response)));
        }
    }

    static final class FavoriteDeleteError extends k implements e.g.a.b_2 {
        final long favoriteId;

        @Override
        public Object invoke(Object o) {
            return describeError((Response) o);
        }

        public final String describeError(Response<?> errorResponse) {
            j.b(errorResponse, "errorResponse");
            return "Failed to delete favorite with id " + this.favoriteId + ". Response was " + errorResponse;
        }

        FavoriteDeleteError(long favoriteId) {
            super(1);
            this.favoriteId = favoriteId;
        }
    }

    static final class LocationDeleteError extends k implements e.g.a.b_2 {
        final Destination destination;

        @Override
        public Object invoke(Object o) {
            return describeError((Response) o);
        }

        public final String describeError(Response<?> errorResponse) {
            j.b(errorResponse, "errorResponse");
            return "Failed to delete location with id " + this.destination.getId() + ". Response was " + errorResponse;
        }

        LocationDeleteError(Destination destination) {
            super(1);
            this.destination = destination;
        }
    }

    static final class TripDeleteError extends k implements e.g.a.b_2 {
        final Trip trip;

        @Override
        public Object invoke(Object o) {
            return describeError((Response) o);
        }

        public final String describeError(Response<?> errorResponse) {
            j.b(errorResponse, "errorResponse");
            return "Failed to delete trip with id " + this.trip.getId() + ". Response was " + errorResponse;
        }

        TripDeleteError(Trip trip) {
            super(1);
            this.trip = trip;
        }
    }

    static final class FavoriteListExtractor<T, R> implements g_2 {
        public static final FavoriteListExtractor INSTANCE = new FavoriteListExtractor();

        @Override
        public Object apply(Object o) {
            return getFavorites((GetFavoritesResponse) o);
        }

        public final List<FavoriteResponse> getFavorites(GetFavoritesResponse it) {
            j.b(it, "it");
            return it.getFavorites();
        }
    }

    static final class JourneyCombiner implements h_2 {
        final Map destinationToPerseusFavoriteIds;
        final Set favoritesMaxCapacityExceededIds;

        @Override
        public Object apply(Object o, Object o1, Object o2) {
            return combine((List) o, (GetTripsResponse) o1, (List) o2);
        }

        public final Journey combine(List<ResponseLocation> locations,
                                     GetTripsResponse trips,
                                     List<FavoriteResponse> favorites) {
            j.b(locations, "locations");
            j.b(trips, "trips");
            j.b(favorites, "favorites");
            return new Journey(DestinationMapper.toDestinations(locations, favorites, this.destinationToPerseusFavoriteIds, this.favoritesMaxCapacityExceededIds),
                    DestinationMapper.toTrips(trips, favorites, this.destinationToPerseusFavoriteIds, this.favoritesMaxCapacityExceededIds));
        }

        JourneyCombiner(Map map, Set set) {
            this.destinationToPerseusFavoriteIds = map;
            this.favoritesMaxCapacityExceededIds = set;
        }
    }

    public MotoristJourneyApi(IMotoristApi motoristApi, IFavoritesApi favoritesApi, LoginState userProfile) {
        j.b(motoristApi, "motoristApi");
        j.b(favoritesApi, "favoritesApi");
        j.b(userProfile, "userProfile");
        this.motoristApi = motoristApi;
        this.favoritesApi = favoritesApi;
        this.userProfile = userProfile;
    }

    @Override
    public y<Journey> loadJourneys(Map<String, Long> destinationToPerseusFavoriteIds,
                                   Set<String> favoritesMaxCapacityExceededIds) {
        j.b(destinationToPerseusFavoriteIds, "destinationToPerseusFavoriteIds");
        j.b(favoritesMaxCapacityExceededIds, "favoritesMaxCapacityExceededIds");

        // The three requests are zipped, so the journey is produced only when locations, trips and
        // favorites all succeed; any single error fails the whole load.
        y concat = y.a(this.motoristApi.locations(userProfile.getUserId()),
                this.motoristApi.trips(userProfile.getUserId()),
                this.favoritesApi.getFavorites(userProfile.getUserId())
                        .f(FavoriteListExtractor.INSTANCE),
                new JourneyCombiner(destinationToPerseusFavoriteIds, favoritesMaxCapacityExceededIds));

        j.a(concat, "Single\n            .zip(\u2026          }\n            )");
        return RxUtilsKt.subscribeOnIO(concat);
    }

    @Override
    public io.a.b_2 saveTrip(Trip trip) {
        j.b(trip, "trip");
        return RxUtilsKt.subscribeOnIO(this.motoristApi.putTrip(this.userProfile.getUserId(), trip.getId(),
                DestinationMapper.toTripRequest(trip)));
    }

    @Override
    public y<Destination> saveDestination(final Destination destination) {
        j.b(destination, "destination");
        io.a.b_2 putLocationCompletable = RxUtilsKt.subscribeOnIO(this.motoristApi.putLocation(this.userProfile.getUserId(), destination.getId(),
                DestinationMapper.toLocationRequest(destination)));
        y resultWithFavoriteHandling;
        // Three cases: a destination with favorite info is added or edited as a favorite; one
        // without it but still holding a Perseus id has that favorite removed; any other
        // destination is returned unchanged.
        if (destination.hasFavoriteInfo()) {
            resultWithFavoriteHandling = saveFavorite(destination);
        } else
                if (destination.getFavoriteInfo().getPerseusId() != null) {
                    // After the favorite is deleted, the destination is returned with empty
                    // favorite info so that no stale id is kept.
                    resultWithFavoriteHandling = deleteFavorite(((Number) destination.getFavoriteInfo().getPerseusId()).longValue())
                            .a(Destination.copyWithDefaults$default(destination, null, null, null, 0.0d, 0.0d, null, null, null, null, new Destination.FavoriteInfo(null, null), 511, null));
                    j.a(resultWithFavoriteHandling, "deleteFavorite(destinati\u2026                        )");
                } else {
                    resultWithFavoriteHandling = y.a(destination);
                    j.a(resultWithFavoriteHandling, "Single.just(destination)");
                }

        // The location is saved first; the favorite step runs only after it completes, so a failed
        // location save never touches favorites.
        y<Destination> sResultState = putLocationCompletable.b(resultWithFavoriteHandling);
        j.a(sResultState, "motoristApi\n            \u2026          }\n            )");
        return sResultState;
    }

    @Override
    public io.a.b_2 deleteTrip(Trip trip) {
        j.b(trip, "trip");
        return toDeleteCompletable(RxUtilsKt.subscribeOnIO(this.motoristApi.deleteTrip(this.userProfile.getUserId(), trip.getId())),
                (e.g.a.b_2) new TripDeleteError(trip));
    }

    @Override
    public io.a.b_2 deleteDestination(Destination destination) {
        j.b(destination, "destination");
        io.a.b_2 destinationDeleteCompletable = toDeleteCompletable(RxUtilsKt.subscribeOnIO(this.motoristApi.deleteLocation(this.userProfile.getUserId(), destination.getId())),
                (e.g.a.b_2) new LocationDeleteError(destination));
        io.a.b_2 favoriteDeleteCompletable;
        // Without a Perseus id there is no remote favorite, so only the location is deleted.
        if (destination.getFavoriteInfo().getPerseusId() != null) {
            favoriteDeleteCompletable = deleteFavorite(destination.getFavoriteInfo().getPerseusId().longValue());
        } else {
            favoriteDeleteCompletable = io.a.b_2.a();
        }
        // The favorite is deleted only after the location delete completes; 404 on either counts
        // as success.
        io.a.b_2 completable = destinationDeleteCompletable.c((f_2) favoriteDeleteCompletable);
        j.a(completable, "motoristApi.deleteLocati\u2026          }\n            )");
        return completable;
    }

    private final y<Destination> saveFavorite(Destination destination) {
        // With no Perseus id yet the favorite is created, otherwise the existing one is updated.
        return destination.getFavoriteInfo().getPerseusId() == null
                ? addFavorite(destination)
                : editFavorite(((Number) destination.getFavoriteInfo().getPerseusId()).longValue(), destination);
    }

    private final y<Destination> addFavorite(final Destination destination) {
        y addFavoriteSingle = RxUtilsKt.subscribeOnIO(this.favoritesApi.addFavorite(this.userProfile.getUserId(), DestinationMapper.toFavoriteRequest(destination)))
                .a((g_2) new g_2() {
                    @Override
                    public Object apply(Object o) {
                        return mapResponse((Response) o);
                    }

                    public final y<Destination> mapResponse(Response<FavoriteResponse> response) {
                        j.b(response, "response");
                        if (response.isSuccessful()) {
                            // On success the id from the response body is stored; if the body is
                            // empty the id stays null but the status is still SYNCED.
                            return y.a(Destination.copyWithDefaults$default(destination, null, null, null, 0.0d, 0.0d, null, null, null, null, new Destination.FavoriteInfo(response.body() != null ? Long.valueOf(((FavoriteResponse) response.body()).getId()) : (Long) null, Destination.FavoriteSyncStatus.SYNCED), 511, null));
                        }
                        // 409 means the favorite already exists; it is still treated as synced,
                        // and the id comes from the error body, or null if that body cannot be
                        // parsed.
                        if (response.code() == 409) {
                            // the favorite already exists; its id is taken from the error body
                            FavoriteResponse existingFavorite = parseErrorBody(response, FavoriteResponse.class);
                            return y.a(Destination.copyWithDefaults$default(destination, null, null, null, 0.0d, 0.0d, null, null, null, null, new Destination.FavoriteInfo(existingFavorite != null ? Long.valueOf(existingFavorite.getId()) : (Long) null, Destination.FavoriteSyncStatus.SYNCED), 511, null));
                        }
                        // 422 is not an error here: the destination is returned with no id and
                        // status SYNC_FAILED_MAX_FAVORITES_EXCEEDED. All other statuses fail with
                        // an IOException.
                        return (response.code() != 422)
                                ? y.a((Throwable) new IOException("Failed to add destination to favorites (" + destination + "). Response was: " + response))
                                : y.a(Destination.copyWithDefaults$default(destination, null, null, null, 0.0d, 0.0d, null, null, null, null, new Destination.FavoriteInfo(null, Destination.FavoriteSyncStatus.SYNC_FAILED_MAX_FAVORITES_EXCEEDED), 511, null));
                    }
                });
        j.a(addFavoriteSingle, "favoritesApi.addFavorite\u2026          }\n            }");
        return addFavoriteSingle;
    }

    private final y<Destination> editFavorite(final long favoriteId, final Destination destination) {
        y editSingle = RxUtilsKt.subscribeOnIO(this.favoritesApi.editFavorite(this.userProfile.getUserId(), favoriteId, DestinationMapper.toFavoriteRequest(destination)))
                .a((g_2) new g_2() {
                    @Override
                    public Object apply(Object o) {
                        return mapResponse((Response) o);
                    }

                    public final y<Destination> mapResponse(Response<Void> response) {
                        j.b(response, "response");
                        // Success and 409 both keep the given favorite id as SYNCED. 422 marks the
                        // destination as SYNC_FAILED_MAX_FAVORITES_EXCEEDED. 404 means the remote
                        // favorite is gone, so it is created again through addFavorite and may get
                        // a new id. Anything else fails.
                        return !response.isSuccessful() && response.code() != 409
                                ? (
                                (response.code() != 422)
                                        ? (
                                        (response.code() != 404)
                                                ? y.a((Throwable) new IOException("Failed to edit favorite destination (" + destination + "). Response was: " + response))
                                                : addFavorite(destination)
                                )
                                        :  y.a(Destination.copyWithDefaults$default(destination, null, null, null, 0.0d, 0.0d, null, null, null, null, new Destination.FavoriteInfo(null, Destination.FavoriteSyncStatus.SYNC_FAILED_MAX_FAVORITES_EXCEEDED), 511, null))
                        )
                                : y.a(Destination.copyWithDefaults$default(destination, null, null, null, 0.0d, 0.0d, null, null, null, null, new Destination.FavoriteInfo(Long.valueOf(favoriteId), Destination.FavoriteSyncStatus.SYNCED), 511, null));
                    }
                });
        j.a(editSingle, "favoritesApi\n           \u2026          }\n            }");
        return editSingle;
    }

    private final io.a.b_2 deleteFavorite(long favoriteId) {
        return toDeleteCompletable(RxUtilsKt.subscribeOnIO(this.favoritesApi.deleteFavorite(this.userProfile.getUserId(), favoriteId)), (e.g.a.b_2) new FavoriteDeleteError(favoriteId));
    }

    private final io.a.b_2 toDeleteCompletable(y<Response<Void>> responseSingle, e.g.a.b_2<? super Response<?>, String> describer) {
        // Each response is turned into a Completable by DeleteResponseMapper; the describer is
        // only used to build the error message.
        io.a.b_2 completable = responseSingle.e((g_2) new DeleteResponseMapper(describer));

        j.a(completable, "flatMapCompletable { res\u2026)\n            }\n        }");
        return completable;
    }

    private final <T> T parseErrorBody(Response<?> response, Class<T> responseClass) {
        T gson = null;
        try {
            // A missing error body passes null to Gson; any parse or read exception is swallowed
            // and the result is null, so callers must handle null.
            gson = (new com.google.b.f_2()).a(response.errorBody() != null ? response.errorBody().string() : null, responseClass);
        } catch (Exception ex) {
            // an unreadable error body yields null
        }
        return gson;
    }
}
