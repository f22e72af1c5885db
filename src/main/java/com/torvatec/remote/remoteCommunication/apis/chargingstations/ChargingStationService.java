/*
 * Keeps an IRemoteChargingStationService client, passed to the constructor, behind the
 * ChargingStationApi type.
 */
package com.torvatec.remote.remoteCommunication.apis.chargingstations;

public class ChargingStationService implements ChargingStationApi {
    IRemoteChargingStationService api;

    public ChargingStationService(IRemoteChargingStationService api){
        this.api = api;
    }

}
