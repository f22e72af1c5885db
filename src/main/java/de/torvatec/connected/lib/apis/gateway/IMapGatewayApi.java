/*
 * Retrofit interface for the map gateway: traffic along a route, weather forecasts, dealer
 * appointments, learned trip patterns and destinations, charging station search and telemetry
 * upload. Retrofit builds the implementation from these annotations, and every method only
 * describes one HTTP call. Traffic and weather return RxJava 1 Observables, while the rest use
 * RxJava 2 Single or Completable, so the Retrofit instance that creates this interface needs call
 * adapters for both.
 */
package de.torvatec.connected.lib.apis.gateway;

import de.torvatec.connected.lib.apis.gateway.models.arrival.LearnedDestinationResponse;
import de.torvatec.connected.lib.apis.gateway.models.arrival.TypicalArrivalTimeResponse;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkRequest;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkResponse;
import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerAppointmentResponse;
import de.torvatec.connected.lib.apis.gateway.models.route.request.RouteRequest;
import de.torvatec.connected.lib.apis.gateway.models.route.response.TripStatus;
import de.torvatec.connected.lib.apis.gateway.models.weather.WeatherReport;
import de.torvatec.connected.lib.telemetry.event.EventBatch;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IMapGatewayApi {

    /**
     * The Accept header asks for JSON, and the serialized RouteRequest is the whole POST body.
     */
    @Headers("Accept: application/json")
    @POST("/api/gateway/commute/api/eventline")
    Observable<TripStatus> getTraffic(@Body RouteRequest trafficData);

    /**
     * Latitude and longitude share one path segment joined by a comma, so lat "48.1" and lng
     * "11.5" give /forecast/48.1,11.5/. Both are plain strings, so the caller sets their number
     * format. Retrofit leaves out a null dateTime query parameter.
     */
    @Headers("Accept: application/json")
    @GET("/api/gateway/weather-apiauth/v1/forecast/{lat},{lng}/")
    Observable<WeatherReport> getWeather(@Path("lat") String lat,
                                                                              @Path("lng") String lng,
                                                                              @Query("dateTime") String dateTime
    );

    /**
     * Brand and usid go in the x-agentid and x-btcapi-usid headers, not the URL; only dealerId is
     * a path value.
     */
    @GET("/api/gateway/oas/api/v1/dealers/{dealerId}/appointments")
    Single<DealerAppointmentResponse> getDealerAppointments(@Header("x-agentid") String brand,
                                                                                @Header("x-btcapi-usid") String usid,
                                                                                @Path("dealerId") String dealerId
    );

    /**
     * The fixed version=4 query is part of the relative URL itself, so every call sends it, and
     * the reply is a list.
     */
    @GET("/api/gateway/context/PredictedTripPatterns/alllearned/{usid}?version=4")
    Single<List<TypicalArrivalTimeResponse>> getTypicalArrivalTimes(
            @Path("usid") String usid
    );

    /**
     * Uses the same usid path scheme as the trip patterns call, but has no version query.
     */
    @GET("/api/gateway/context/Locations/alllearned/{usid}")
    Single<List<LearnedDestinationResponse>> getLearnedDestinations(
            @Path("usid") String usid
    );

    /**
     * Takes the search parameters only from the body, with no path, query or header values.
     */
    @POST("/api/gateway/connected-functions/chargingstationsearch")
    Single<ChargingStationNetworkResponse> searchChargingStations(@Body ChargingStationNetworkRequest requestBody);

    /**
     * Send telemetry request to server.
     *
     * @param events events that are to be sent.
     * @return a {@link Completable} that informs about success.
     */
    @POST("/api/gateway/telemetry/v2")
    Completable sendTelemetryData(@Body EventBatch events);
}
