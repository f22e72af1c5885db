/*
 * Declares the Retrofit GET calls for ride history, trips, driving summaries and achievements;
 * each sends the user id in the x-btcapi-usid header and emits one result as a Single.
 */
package de.torvatec.connected.lib.apis.ridehistory;

import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarDetails;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryDetailsResponse;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryHeaderResponse;
import de.torvatec.connected.lib.ridehistory.model2.RideHistoryDetailsResponse;
import de.torvatec.connected.lib.ridehistory.model2.TripSummary;

import io.reactivex.Single;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IRideHistoryApi {

  /**
   * Wrapped in Result, so HTTP errors and network failures reach the subscriber as a value holding
   * the response or the error, not through onError as with the other calls here.
   */
  @Headers(value = "Content-Type: application/json")
  @GET("api/gateway/statisticalfacts/{brand}/achievements/{achievementId}")
  Single<Result<ProactiveCarDetails.AchievementDetailsResponse>> fetchAchievementDetailsById(
      @Header("x-btcapi-usid") String usId,
      @Path("brand") String brand,
      @Path("achievementId") String achievementId);

  @Headers(value = "Content-Type: application/json")
  @GET("api/v1/drivingSummary/{summaryId}")
  Single<DrivingSummaryDetailsResponse> fetchDrivingSummaryById(
      @Header("x-btcapi-usid") String usId, @Path("summaryId") String summaryId);

  /**
   * The trailing slash stays part of the request path, as in the trip list call below.
   */
  @Headers(value = "Content-Type: application/json")
  @GET("api/gateway/ipadrivingsummary/")
  Single<DrivingSummaryHeaderResponse> fetchDrivingSummaryHeader(@Header("x-btcapi-usid") String usId);

  @Headers(value = "Content-Type: application/json")
  @GET("api/gateway/ridehistory/trips/")
  Single<RideHistoryDetailsResponse> fetchListOfLastTrips(@Header("x-btcapi-usid") String usId);

  /**
   * tripId fills the last path segment, and Retrofit URL-encodes it.
   */
  @Headers(value = "Content-Type: application/json")
  @GET("api/gateway/ridehistory/trips/{tripId}")
  Single<TripSummary> fetchTripSummaryByTripId(@Header("x-btcapi-usid") String usId,
      @Path("tripId") String tripId);

}
