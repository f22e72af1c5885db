package de.torvatec.connected.lib.apis.follow_me;

import de.torvatec.connected.lib.apis.follow_me.models.ShareTripRequest;
import de.torvatec.connected.lib.apis.follow_me.models.ShareTripResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * APIs interface definition for FollowMe Service
 */
public interface IFollowMeApi {

    /**
     * Request Follow Me link for trip.
     *
     * @param shareTripRequest trip instance.
     * @param bearerToken      access token.
     * @return observable.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/gateway/followmesec/api/v1/sharedtrips")
    Single<ShareTripResponse> requestFollowMeLink(@Body ShareTripRequest shareTripRequest,
                                             @Header("Authorization") String bearerToken);

    /**
     * Request Follow Me info for trip.
     *
     * @param userId      user id.
     * @param tripId      trip id.
     * @param bearerToken access token.
     * @return observable.
     */
    @GET("/api/gateway/followmesec/api/v1/sharedtrips")
    Single<ShareTripResponse> requestFollowMeState(@Query("userId") String userId,
                                              @Query("tripId") String tripId,
                                              @Header("Authorization") String bearerToken);

    /**
     * Request Follow Me Stop for trip.
     *
     * @param sharedTripId        shared trip id.
     * @param bearerToken access token.
     * @return observable.
     */
    @DELETE("/api/gateway/followmesec/api/v1/sharedtrips/{shareId}")
    Completable requestFollowMeStop(@Path("shareId") String sharedTripId,
                                    @Header("Authorization") String bearerToken);
}
