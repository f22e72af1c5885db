/*
 * Declares an empty service contract, implemented by ChargingStationsDataSource.
 */
package com.torvatec.remote.remoteCommunication.service;

public interface ChargingStationsService {

}
