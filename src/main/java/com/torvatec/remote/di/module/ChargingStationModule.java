/*
 * Supplies the two lower charging-station layers: a Retrofit proxy for
 * IRemoteChargingStationService, and a ChargingStationService wrapping it, exposed as
 * ChargingStationApi.
 */
package com.torvatec.remote.di.module;

import com.torvatec.remote.remoteCommunication.apis.chargingstations.ChargingStationApi;
import com.torvatec.remote.remoteCommunication.apis.chargingstations.ChargingStationService;
import com.torvatec.remote.remoteCommunication.apis.chargingstations.IRemoteChargingStationService;

import retrofit2.Retrofit;

public class ChargingStationModule {

    ChargingStationApi provideChargingStationApi(IRemoteChargingStationService remoteService){
      return new ChargingStationService(remoteService);
    }

    IRemoteChargingStationService provideChargingStationService(Retrofit retrofit){
        // Retrofit.create returns a dynamic proxy and throws IllegalArgumentException if the given
        // type is not an interface.
        return retrofit.create(IRemoteChargingStationService.class);
    }
}
