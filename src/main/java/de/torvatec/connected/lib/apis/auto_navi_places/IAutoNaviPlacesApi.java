/*
 * Retrofit calls for two around searches, each with a fixed keywords value in the relative path,
 * taking the location text and key as query parameters and emitting one parsed response.
 */
package de.torvatec.connected.lib.apis.auto_navi_places;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IAutoNaviPlacesApi {

    @GET("around?keywords=加油站")
    Single<AutoNaviPlacesResponse> searchGasStationsAt(@Query("location") String latLng, @Query("key") String key);

    @GET("around?keywords=停车场")
    Single<AutoNaviPlacesResponse> searchParkingAt(@Query("location") String latLng, @Query("key") String key);

}
