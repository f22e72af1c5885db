/*
 * Retrofit interface with one GET for mapping status, returned as an untyped Object.
 */
package com.torvatec.remote.remoteCommunication.apis.mapping;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface IRemoteMappingService {

    @GET("api/me/mapping/v1/status")
    Single<Object> getMappingStatus();
}
