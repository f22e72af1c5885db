/*
 * Retrofit interface for two charging-station GET requests; each returns an RxJava Single of an
 * untyped Object, so callers must interpret the converted body themselves.
 */
package com.torvatec.remote.remoteCommunication.apis.chargingstations;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IRemoteChargingStationService {

    @GET("webapi/v1/chargingstations/dynamicdata")
    Single<Object> dynamicdata(
            @Query("ids")
                    String ids
    );

    /**
     * Each map entry becomes its own query parameter.
     */
    @GET("webapi/v1/chargingstations/searchstatic")
    Single<Object> searchstatic(
            @QueryMap
                    Map<String, String> params
    );
}
