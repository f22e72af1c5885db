/*
 * Retrofit endpoint that GETs the sub-service list for the vehicle whose VIN fills the path, and
 * emits it once through an RxJava Single.
 */
package de.torvatec.connected.lib.apis.sub_services;

import de.torvatec.connected.lib.apis.sub_services.model.SubServiceList;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface ISubServicesApi {
    @GET("api/gateway/mg-vehicle/v1/vehicle/{vin}/subservices")
    @Headers("Content-Type: application/json")
    Single<SubServiceList> getSubServices(@Path("vin") String vin);
}
