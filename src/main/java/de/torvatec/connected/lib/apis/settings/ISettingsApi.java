/*
 * Declares the Retrofit calls for vehicle preparation features and for per-user, per-vehicle
 * settings: two GETs that each emit one parsed object, and a PATCH that sends changes.
 */
package de.torvatec.connected.lib.apis.settings;

import de.torvatec.connected.lib.apis.settings.model.PatchRequest;
import de.torvatec.connected.lib.apis.settings.model.PrepVehicleFeature;
import de.torvatec.connected.lib.apis.settings.model.Settings2;

import io.reactivex.Single;
import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

public interface ISettingsApi {

    @Headers(value = "Content-Type: application/json")
    @GET("ipaprepmyvehicle/v1/{vin}/features")
    Single<PrepVehicleFeature> getPrepVehicleFeatures(@Path("vin") String vin);


    @Headers(value = "Content-Type: application/json")
    @GET("user-profile/v1/motorist/{usid}/setting/{vin}")
    Single<Settings2> getSettings(@Path("usid") String usId, @Path("vin") String vin);

    /**
     * The array is sent as one JSON list of operations in the given order; Completable reports
     * only success or failure, and the response body is discarded.
     */
    @Headers(value = "Content-Type: application/json")
    @PATCH("user-profile/v1/motorist/{usid}/setting/{vin}")
    Completable patchSettings(@Path("usid") String usId, @Path("vin") String vin,
            @Body PatchRequest[] patchRequests);
}
