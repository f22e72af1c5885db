/*
 * Declares two Retrofit calls to the Places nearby-search endpoint, each fixed to distance ranking
 * and one place type, and appends the caller's location string and API key as query parameters.
 */
package de.torvatec.connected.lib.apis.google_places;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IGooglePlacesApi {

    @GET("nearbysearch/json?rankby=distance&type=gas_station")
    Single<GooglePlacesResponse>
    searchGasStationsAt(@Query("location") String coordinates,
                        @Query("key") String secretKey);

    @GET("nearbysearch/json?rankby=distance&type=parking")
    Single<GooglePlacesResponse>
    searchParkingAt(@Query("location") String coordinates,
                    @Query("key") String secretKey);
}
