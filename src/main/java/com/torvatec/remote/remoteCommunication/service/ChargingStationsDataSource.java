/*
 * Implements ChargingStationsService by holding a ChargingStationApi supplied at construction; it
 * declares no methods, so the api is stored but never called.
 */
package com.torvatec.remote.remoteCommunication.service;

import com.torvatec.remote.remoteCommunication.apis.chargingstations.ChargingStationApi;

public class ChargingStationsDataSource implements ChargingStationsService {

    ChargingStationApi chargingStationsApi;

    public ChargingStationsDataSource(ChargingStationApi chargingStationsApi) {
        this.chargingStationsApi = chargingStationsApi;
    }
}
