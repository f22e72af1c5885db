/*
 * Supplies the mapping proxy from Retrofit and wraps it in the apis.mapping MappingService,
 * exposed as MappingApi.
 */
package com.torvatec.remote.di.module;

import com.torvatec.remote.remoteCommunication.apis.mapping.IRemoteMappingService;
import com.torvatec.remote.remoteCommunication.apis.mapping.MappingApi;
import com.torvatec.remote.remoteCommunication.apis.mapping.MappingService;

import retrofit2.Retrofit;

public class MappingModule {
    MappingApi provideMappingApi(IRemoteMappingService remoteService){
        // This MappingService is the apis.mapping class; it is a different type from the
        // service-package MappingService that NetworkModule returns.
        return new MappingService(remoteService);
    }

    IRemoteMappingService provideMappingService(Retrofit retrofit){
        return retrofit.create(IRemoteMappingService.class);
    }
}
