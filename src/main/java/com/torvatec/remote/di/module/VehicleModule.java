/*
 * Supplies the vehicle proxy from Retrofit and wraps it in RemoteVehicleApi, exposed as
 * VehicleApi; the component uses defaults and calls these in service-then-API order.
 */
package com.torvatec.remote.di.module;

import com.torvatec.remote.remoteCommunication.apis.vehicle.IRemoteVehicleService;
import com.torvatec.remote.remoteCommunication.apis.vehicle.RemoteVehicleApi;
import com.torvatec.remote.remoteCommunication.apis.vehicle.VehicleApi;

import retrofit2.Retrofit;

public class VehicleModule {

    VehicleApi provideVehicleApi(IRemoteVehicleService remoteService){
      return new RemoteVehicleApi(remoteService);
    }

    IRemoteVehicleService provideVehicleService(Retrofit retrofit){
        // Retrofit.create returns a dynamic proxy and throws IllegalArgumentException if the given
        // type is not an interface.
        return retrofit.create(IRemoteVehicleService.class);
    }

}
