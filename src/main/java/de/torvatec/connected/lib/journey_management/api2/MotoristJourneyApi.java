/*
 * Implements the journey backend contract over two remote services, one for locations and trips
 * and one for favorites, with every request scoped to the user id read from the login state.
 * Loading zips locations, trips and the favorites list into one Journey. Saving a destination
 * first puts the location and only then adds, edits or deletes its favorite, emitting a copy of
 * the destination that carries the resulting favorite id and sync status. Deletes share one
 * response mapper that treats 404 as already gone and turns other failures into IOExceptions whose
 * text comes from a per-entity describer, while 409 and 422 from the favorites service become
 * results rather than errors.
 */
package de.torvatec.connected.lib.journey_management.api2;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.favorites.FavoriteResponse;
import de.torvatec.connected.lib.apis.favorites.GetFavoritesResponse;
import de.torvatec.connected.lib.apis.favorites.IFavoritesApi;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.apis.motorist.destination.DestinationMappers;
import de.torvatec.connected.lib.apis.motorist.destination.GetTripsResponse;
import de.torvatec.connected.lib.apis.motorist.destination.ResponseLocation;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Journey;
import de.torvatec.connected.lib.journey_management.model.Trip;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

public final class MotoristJourneyApi implements JourneyApi {
    /**
     * Source of locations and trips, and target of their put and delete calls.
     */
    private final IMotoristApi motoristApi;

    /**
     * Source of the favorites list and target of the add, edit and delete favorite calls.
     */
    private final IFavoritesApi favoritesApi;

    /**
     * Supplies the user id passed with every remote request; getUserId is called anew for each
     * request.
     */
    private final LoginState userProfile;

    /**
     * Turns a delete response into a Completable; a 404 counts as already deleted.
     */
    static final class DeleteResponseMapper<T, R> implements Function {
        /**
         * Builds the IOException message from a failed response; one of the *DeleteError classes
         * below is passed in so the message names the entity being deleted.
         */
        final kotlin.jvm.functions.Function1 describer;

        DeleteResponseMapper(kotlin.jvm.functions.Function1 describer) {
            this.describer = describer;
        }

        @Override
        public Object apply(Object o) {
            return toCompletable((Response) o);
        }

        public final CompletableSource toCompletable(Response<Void> response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            // Any 2xx completes, and 404 completes too, so deleting something the backend no
            // longer has is not an error; e.g. a 500 for trip "t1" errors with "Failed to delete
            // trip with id t1. Response was ..." followed by the response's string form.
            if (response.isSuccessful() || response.code() == 404) {
                return io.reactivex.Completable.complete();
            }
            return io.reactivex.Completable.error((Throwable) new IOException((String) this.describer.invoke(response)));
        }
    }

    static final class FavoriteDeleteError extends Lambda implements kotlin.jvm.functions.Function1 {
        final long favoriteId;

        @Override
        public Object invoke(Object o) {
            return describeError((Response) o);
        }

        public final String describeError(Response<?> errorResponse) {
            Intrinsics.checkParameterIsNotNull(errorResponse, "errorResponse");
            // E.g. favorite id 42 gives "Failed to delete favorite with id 42. Response was ..."
            // plus the response's string form.
            return "Failed to delete favorite with id " + this.favoriteId + ". Response was " + errorResponse;
        }

        FavoriteDeleteError(long favoriteId) {
            // Arity 1 matches the single Response argument taken by invoke.
            super(1);
            this.favoriteId = favoriteId;
        }
    }

    static final class LocationDeleteError extends Lambda implements kotlin.jvm.functions.Function1 {
        final Destination destination;

        @Override
        public Object invoke(Object o) {
            return describeError((Response) o);
        }

        public final String describeError(Response<?> errorResponse) {
            Intrinsics.checkParameterIsNotNull(errorResponse, "errorResponse");
            // The message names the location by the destination's id.
            return "Failed to delete location with id " + this.destination.getId() + ". Response was " + errorResponse;
        }

        LocationDeleteError(Destination destination) {
            super(1);
            this.destination = destination;
        }
    }

    static final class TripDeleteError extends Lambda implements kotlin.jvm.functions.Function1 {
        final Trip trip;

        @Override
        public Object invoke(Object o) {
            return describeError((Response) o);
        }

        public final String describeError(Response<?> errorResponse) {
            Intrinsics.checkParameterIsNotNull(errorResponse, "errorResponse");
            // The message names the trip by its id.
            return "Failed to delete trip with id " + this.trip.getId() + ". Response was " + errorResponse;
        }

        TripDeleteError(Trip trip) {
            super(1);
            this.trip = trip;
        }
    }

    static final class FavoriteListExtractor<T, R> implements Function {
        public static final FavoriteListExtractor INSTANCE = new FavoriteListExtractor();

        @Override
        public Object apply(Object o) {
            return getFavorites((GetFavoritesResponse) o);
        }

        /**
         * Unwraps the favorites response so the zip in loadJourneys receives the plain list.
         */
        public final List<FavoriteResponse> getFavorites(GetFavoritesResponse it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getFavorites();
        }
    }

    /**
     * Zip combiner for loadJourneys that keeps the caller's cached favorite id mapping and
     * capacity-exceeded set for the mappers.
     */
    static final class JourneyCombiner implements Function3 {
        final Map destinationToPerseusFavoriteIds;
        final Set favoritesMaxCapacityExceededIds;

        @Override
        public Object apply(Object o, Object o1, Object o2) {
            return combine((List) o, (GetTripsResponse) o1, (List) o2);
        }

        public final Journey combine(List<ResponseLocation> locations,
                                     GetTripsResponse trips,
                                     List<FavoriteResponse> favorites) {
            Intrinsics.checkParameterIsNotNull(locations, "locations");
            Intrinsics.checkParameterIsNotNull(trips, "trips");
            Intrinsics.checkParameterIsNotNull(favorites, "favorites");
            // The same favorites list and caches go to both mappers, so destinations and trips are
            // each matched against the same favorite entries.
            return new Journey(DestinationMappers.toDestinations(locations, favorites, this.destinationToPerseusFavoriteIds, this.favoritesMaxCapacityExceededIds),
                    DestinationMappers.toTrips(trips, favorites, this.destinationToPerseusFavoriteIds, this.favoritesMaxCapacityExceededIds));
        }

        JourneyCombiner(Map map, Set set) {
            this.destinationToPerseusFavoriteIds = map;
            this.favoritesMaxCapacityExceededIds = set;
        }
    }

    /**
     * All three collaborators are required; a null argument throws at construction.
     */
    public MotoristJourneyApi(IMotoristApi motoristApi, IFavoritesApi favoritesApi, LoginState userProfile) {
        Intrinsics.checkParameterIsNotNull(motoristApi, "motoristApi");
        Intrinsics.checkParameterIsNotNull(favoritesApi, "favoritesApi");
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        this.motoristApi = motoristApi;
        this.favoritesApi = favoritesApi;
        this.userProfile = userProfile;
    }

    @Override
    public Single<Journey> loadJourneys(Map<String, Long> destinationToPerseusFavoriteIds,
                                   Set<String> favoritesMaxCapacityExceededIds) {
        Intrinsics.checkParameterIsNotNull(destinationToPerseusFavoriteIds, "destinationToPerseusFavoriteIds");
        Intrinsics.checkParameterIsNotNull(favoritesMaxCapacityExceededIds, "favoritesMaxCapacityExceededIds");

        // zip subscribes to all three requests and emits one Journey only when each succeeds; an
        // error from any of them becomes the error of the result.
        Single concat = Single.zip(this.motoristApi.locations(userProfile.getUserId()),
                this.motoristApi.trips(userProfile.getUserId()),
                this.favoritesApi.getFavorites(userProfile.getUserId())
                        .map(FavoriteListExtractor.INSTANCE),
                new JourneyCombiner(destinationToPerseusFavoriteIds, favoritesMaxCapacityExceededIds));

        Intrinsics.checkExpressionValueIsNotNull(concat, "Single\n            .zip(\u2026          }\n            )");
        // Nothing is requested until the returned Single is subscribed.
        return RxUtilsKt.subscribeOnIO(concat);
    }

    @Override
    public io.reactivex.Completable saveTrip(Trip trip) {
        Intrinsics.checkParameterIsNotNull(trip, "trip");
        // A plain put keyed by user and trip id; no status code is treated specially here, unlike
        // the deletes.
        return RxUtilsKt.subscribeOnIO(this.motoristApi.putTrip(this.userProfile.getUserId(), trip.getId(),
                DestinationMappers.toPutTripRequest(trip)));
    }

    @Override
    public Single<Destination> saveDestination(final Destination destination) {
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        // The location put comes first; the favorite step below only runs after it completes, so a
        // failed put errors the whole result and leaves the favorite untouched.
        io.reactivex.Completable putLocationCompletable = RxUtilsKt.subscribeOnIO(this.motoristApi.putLocation(this.userProfile.getUserId(), destination.getId(),
                DestinationMappers.toPutLocationRequest(destination)));
        Single resultWithFavoriteHandling;
        // Three cases: favorite info present means add or edit; no favorite info but a known
        // favorite id means the favorite is deleted remotely; otherwise the destination is emitted
        // unchanged.
        if (destination.hasFavoriteInfo()) {
            resultWithFavoriteHandling = saveFavorite(destination);
        } else
                if (destination.getFavoriteInfo().getPerseusId() != null) {
                    // After the remote delete, the emitted copy carries empty favorite info (null
                    // id, null status), so callers stop referring to the deleted id.
                    resultWithFavoriteHandling = deleteFavorite(((Number) destination.getFavoriteInfo().getPerseusId()).longValue())
                            .toSingleDefault(Destination.copy$default(destination, null, null, null, 0.0d, 0.0d, null, null, null, null, new Destination.FavoriteInfo(null, null), 511, null));
                    Intrinsics.checkExpressionValueIsNotNull(resultWithFavoriteHandling, "deleteFavorite(destinati\u2026                        )");
                } else {
                    resultWithFavoriteHandling = Single.just(destination);
                    Intrinsics.checkExpressionValueIsNotNull(resultWithFavoriteHandling, "Single.just(destination)");
                }

        // andThen subscribes to the favorite Single only once the location put has completed.
        Single<Destination> sResultState = putLocationCompletable.andThen(resultWithFavoriteHandling);
        Intrinsics.checkExpressionValueIsNotNull(sResultState, "motoristApi\n            \u2026          }\n            )");
        return sResultState;
    }

    @Override
    public io.reactivex.Completable deleteTrip(Trip trip) {
        Intrinsics.checkParameterIsNotNull(trip, "trip");
        return toDeleteCompletable(RxUtilsKt.subscribeOnIO(this.motoristApi.deleteTrip(this.userProfile.getUserId(), trip.getId())),
                (kotlin.jvm.functions.Function1) new TripDeleteError(trip));
    }

    @Override
    public io.reactivex.Completable deleteDestination(Destination destination) {
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        // Uses the shared delete mapper, so a 404 for the location still counts as success.
        io.reactivex.Completable destinationDeleteCompletable = toDeleteCompletable(RxUtilsKt.subscribeOnIO(this.motoristApi.deleteLocation(this.userProfile.getUserId(), destination.getId())),
                (kotlin.jvm.functions.Function1) new LocationDeleteError(destination));
        io.reactivex.Completable favoriteDeleteCompletable;
        // Only destinations that carry a favorite id trigger a favorite delete.
        if (destination.getFavoriteInfo().getPerseusId() != null) {
            favoriteDeleteCompletable = deleteFavorite(destination.getFavoriteInfo().getPerseusId().longValue());
        } else {
            favoriteDeleteCompletable = io.reactivex.Completable.complete();
        }
        // Sequential: the favorite delete runs only after the location delete completes, so a
        // failed location delete skips it.
        io.reactivex.Completable completable = destinationDeleteCompletable.andThen((CompletableSource) favoriteDeleteCompletable);
        Intrinsics.checkExpressionValueIsNotNull(completable, "motoristApi.deleteLocati\u2026          }\n            )");
        return completable;
    }

    private final Single<Destination> saveFavorite(Destination destination) {
        // No favorite id means the favorite has not been created remotely, so it is added;
        // otherwise the existing id is edited.
        return destination.getFavoriteInfo().getPerseusId() == null
                ? addFavorite(destination)
                : editFavorite(((Number) destination.getFavoriteInfo().getPerseusId()).longValue(), destination);
    }

    private final Single<Destination> addFavorite(final Destination destination) {
        Single addFavoriteSingle = RxUtilsKt.subscribeOnIO(this.favoritesApi.addFavorite(this.userProfile.getUserId(), DestinationMappers.toFavoriteRequest(destination)))
                .flatMap((Function) new Function() {
                    @Override
                    public Object apply(Object o) {
                        return mapResponse((Response) o);
                    }

                    public final Single<Destination> mapResponse(Response<FavoriteResponse> response) {
                        Intrinsics.checkParameterIsNotNull(response, "response");
                        // 2xx: the id comes from the response body, or is null if the body is
                        // empty; status is SYNCED.
                        if (response.isSuccessful()) {
                            return Single.just(Destination.copy$default(destination, null, null, null, 0.0d, 0.0d, null, null, null, null, new Destination.FavoriteInfo(response.body() != null ? Long.valueOf(((FavoriteResponse) response.body()).getId()) : (Long) null, Destination.FavoriteSyncStatus.SYNCED), 511, null));
                        }
                        if (response.code() == 409) {
                            // the favorite already exists; its id is taken from the error body
                            FavoriteResponse existingFavorite = parseErrorBody(response, FavoriteResponse.class);
                            // If the error body cannot be parsed, the id is null while the status
                            // is still SYNCED.
                            return Single.just(Destination.copy$default(destination, null, null, null, 0.0d, 0.0d, null, null, null, null, new Destination.FavoriteInfo(existingFavorite != null ? Long.valueOf(existingFavorite.getId()) : (Long) null, Destination.FavoriteSyncStatus.SYNCED), 511, null));
                        }
                        // 422 emits the destination, not an error, with no id and
                        // SYNC_FAILED_MAX_FAVORITES_EXCEEDED; any other code becomes an
                        // IOException naming the destination and response.
                        return (response.code() != 422)
                                ? Single.error((Throwable) new IOException("Failed to add destination to favorites (" + destination + "). Response was: " + response))
                                : Single.just(Destination.copy$default(destination, null, null, null, 0.0d, 0.0d, null, null, null, null, new Destination.FavoriteInfo(null, Destination.FavoriteSyncStatus.SYNC_FAILED_MAX_FAVORITES_EXCEEDED), 511, null));
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(addFavoriteSingle, "favoritesApi.addFavorite\u2026          }\n            }");
        return addFavoriteSingle;
    }

    private final Single<Destination> editFavorite(final long favoriteId, final Destination destination) {
        Single editSingle = RxUtilsKt.subscribeOnIO(this.favoritesApi.editFavorite(this.userProfile.getUserId(), favoriteId, DestinationMappers.toFavoriteRequest(destination)))
                .flatMap((Function) new Function() {
                    @Override
                    public Object apply(Object o) {
                        return mapResponse((Response) o);
                    }

                    public final Single<Destination> mapResponse(Response<Void> response) {
                        Intrinsics.checkParameterIsNotNull(response, "response");
                        // By code: 2xx or 409 keeps favoriteId with SYNCED; 422 gives a null id
                        // with SYNC_FAILED_MAX_FAVORITES_EXCEEDED; 404 falls back to addFavorite
                        // and uses its result; anything else errors. E.g. editing id 7 that
                        // returns 404 ends with whatever id the add yields.
                        return !response.isSuccessful() && response.code() != 409
                                ? (
                                (response.code() != 422)
                                        ? (
                                        (response.code() != 404)
                                                ? Single.error((Throwable) new IOException("Failed to edit favorite destination (" + destination + "). Response was: " + response))
                                                : addFavorite(destination)
                                )
                                        :  Single.just(Destination.copy$default(destination, null, null, null, 0.0d, 0.0d, null, null, null, null, new Destination.FavoriteInfo(null, Destination.FavoriteSyncStatus.SYNC_FAILED_MAX_FAVORITES_EXCEEDED), 511, null))
                        )
                                : Single.just(Destination.copy$default(destination, null, null, null, 0.0d, 0.0d, null, null, null, null, new Destination.FavoriteInfo(Long.valueOf(favoriteId), Destination.FavoriteSyncStatus.SYNCED), 511, null));
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(editSingle, "favoritesApi\n           \u2026          }\n            }");
        return editSingle;
    }

    private final io.reactivex.Completable deleteFavorite(long favoriteId) {
        // Shares the delete mapper, so a 404 for the favorite also completes.
        return toDeleteCompletable(RxUtilsKt.subscribeOnIO(this.favoritesApi.deleteFavorite(this.userProfile.getUserId(), favoriteId)), (kotlin.jvm.functions.Function1) new FavoriteDeleteError(favoriteId));
    }

    private final io.reactivex.Completable toDeleteCompletable(Single<Response<Void>> responseSingle, kotlin.jvm.functions.Function1<? super Response<?>, String> describer) {
        // Maps the single response to completion or error; a failure of responseSingle itself
        // passes through unchanged.
        io.reactivex.Completable completable = responseSingle.flatMapCompletable((Function) new DeleteResponseMapper(describer));

        Intrinsics.checkExpressionValueIsNotNull(completable, "flatMapCompletable { res\u2026)\n            }\n        }");
        return completable;
    }

    private final <T> T parseErrorBody(Response<?> response, Class<T> responseClass) {
        T gson = null;
        try {
            // Gson parses the error body text into responseClass; with no error body the input is
            // null and Gson returns null.
            gson = (new com.google.gson.Gson()).fromJson(response.errorBody() != null ? response.errorBody().string() : null, responseClass);
        } catch (Exception ex) {
            // an unreadable error body yields null
        }
        // Null also results when reading or parsing throws, so callers must handle a null result.
        return gson;
    }
}
