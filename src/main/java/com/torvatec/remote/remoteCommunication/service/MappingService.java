/*
 * Declares an empty service contract, implemented by MappingDataSource.
 */
package com.torvatec.remote.remoteCommunication.service;

public interface MappingService {

}
