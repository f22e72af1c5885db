/*
 * Retrofit interface for one GET call that fetches a vehicle's state by VIN, with flags for
 * properties, metadata and mock data, and parses the JSON into a VehicleStateResponse.
 */
package de.torvatec.connected.lib.vehicle.api;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IVehicleStateApi {
  @GET("v1/vehicle/{vin}")
  @Headers("Content-Type: application/json")
  Single<VehicleStateResponse> getVehicleState(
    @Path("vin") String vin,
    @Query("include_properties") boolean include_properties,
    @Query("include_metadata") boolean include_metadata,
    @Query("mock") boolean mock);
}
