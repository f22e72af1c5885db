/*
 * Declares no methods; MappingService is its only shown implementation.
 */
package com.torvatec.remote.remoteCommunication.apis.mapping;

public interface MappingApi {

}
