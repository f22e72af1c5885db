/*
 * Declares the Retrofit HTTP endpoints for one motorist account, each keyed by the identity that
 * fills the {usid} path segment. Attribute, active-vehicle, agent and trip-data calls sit under
 * v1, and the trip and saved-location calls sit under v2. Every method returns an RxJava type, so
 * no request is sent until the caller subscribes. Writes with nothing to read come back as
 * Completable, and reads come back as a Single of the Gson-mapped model.
 */
package de.torvatec.connected.lib.apis.motorist;

import de.torvatec.connected.lib.apis.motorist.dealer.PreferredDealerResponse;
import de.torvatec.connected.lib.apis.motorist.dealer.PutPreferredDealerRequest;
import de.torvatec.connected.lib.apis.motorist.destination.PutLocationRequest;
import de.torvatec.connected.lib.apis.motorist.destination.PutTripRequest;
import de.torvatec.connected.lib.apis.motorist.destination.ResponseLocation;
import de.torvatec.connected.lib.apis.motorist.tripdata.TripDataRequest;
import de.torvatec.connected.lib.apis.motorist.tripdata.TripDataResponse;
import de.torvatec.connected.lib.apis.motorist.activevehicle.ActiveVehicleRequest;
import de.torvatec.connected.lib.apis.motorist.agents.AgentsRequest;
import de.torvatec.connected.lib.apis.motorist.destination.GetTripsResponse;
import de.torvatec.connected.lib.pin.model.ConnectedPinRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * {@link IMotoristApi} defines the methods for the Motorist API.
 */
public interface IMotoristApi {

    /**
     * Sends the pin object as the JSON body of a PUT to the Connected.Pin attribute. The
     * Content-Type header is set on every method here, even the GET and DELETE calls that send no
     * body.
     */
    @Headers("Content-Type: application/json")
    @PUT("v1/motorist/{usid}/attributes/Connected.Pin")
    Completable putPin(@Path("usid") String identity, @Body ConnectedPinRequest pin);

    @Headers("Content-Type: application/json")
    @PUT("v1/motorist/{usid}/activevehicle")
    Completable setActiveVehicle(@Path("usid") String identity, @Body ActiveVehicleRequest activeVehicleRequest);

    @Headers("Content-Type: application/json")
    @PUT("v1/motorist/{usid}/attributes/preferredDealerId")
    Completable putPreferredDealerId(@Path("usid") String identity, @Body PutPreferredDealerRequest putPreferredDealerRequest);

    @GET("v1/motorist/{usid}/attributes/preferredDealerId")
    @Headers("Content-Type: application/json")
    Single<PreferredDealerResponse> getPreferredDealerId(@Path("usid") String identity);

    @DELETE("v1/motorist/{usid}/attributes/preferredDealerId")
    @Headers("Content-Type: application/json")
    Completable deletePreferredDealer(@Path("usid") String identity);

    /**
     * Both identity and agentId fill path segments, so one agent record per id is replaced under
     * the motorist.
     */
    @Headers("Content-Type: application/json")
    @PUT("v1/motorist/{usid}/agents/{agentId}")
    Completable updateAgent(@Path("usid") String identity, @Path("agentId") String agentId, @Body AgentsRequest agentsRequest);

    /**
     * Uses POST rather than GET because the query travels in the TripDataRequest body, and the
     * reply is decoded as a JSON array.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/motorist/{usid}/tripdata")
    Single<List<TripDataResponse>> getTripData(@Path("usid") String identity, @Body TripDataRequest tripDataRequest);

    /**
     * Destination endpoints
     */

    @GET("v2/motorist/{usid}/trips")
    @Headers("Content-Type: application/json")
    Single<GetTripsResponse> trips(@Path("usid") String usid);

    @PUT("v2/motorist/{usid}/trips/{tripid}")
    @Headers("Content-Type: application/json")
    Completable putTrip(@Path("usid") String usid, @Path("tripid") String tripId, @Body PutTripRequest putTripRequest);


    /**
     * The deletes return Single of Response<Void> instead of Completable, so the caller can read
     * the HTTP status. Void means no body is decoded.
     */
    @DELETE("v2/motorist/{usid}/trips/{tripid}")
    @Headers("Content-Type: application/json")
    Single<Response<Void>> deleteTrip(@Path("usid") String usid, @Path("tripid") String tripId);

    /**
     * Decodes a bare JSON array, whereas trips() wraps trips and locations together in one
     * GetTripsResponse object.
     */
    @GET("v2/motorist/{usid}/locations")
    @Headers("Content-Type: application/json")
    Single<List<ResponseLocation>> locations(@Path("usid") String usid);

    @DELETE("v2/motorist/{usid}/locations/{locationid}")
    @Headers("Content-Type: application/json")
    Single<Response<Void>> deleteLocation(@Path("usid") String usid, @Path("locationid") String locationid);

    @Headers("Content-Type: application/json")
    @PUT("v2/motorist/{usid}/locations/{locationid}")
    Completable putLocation(@Path("usid") String usid, @Path("locationid")String locationid, @Body PutLocationRequest putLocationRequest);

}
