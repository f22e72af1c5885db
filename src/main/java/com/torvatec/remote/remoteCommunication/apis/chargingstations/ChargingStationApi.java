/*
 * Declares no methods; ChargingStationService is its only shown implementation.
 */
package com.torvatec.remote.remoteCommunication.apis.chargingstations;

public interface ChargingStationApi {

}
