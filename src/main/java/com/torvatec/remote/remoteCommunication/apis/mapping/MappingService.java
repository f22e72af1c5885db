/*
 * Keeps an IRemoteMappingService client, supplied at construction, behind the MappingApi type.
 */
package com.torvatec.remote.remoteCommunication.apis.mapping;

public class MappingService implements MappingApi {

    private IRemoteMappingService api;

    public MappingService(IRemoteMappingService api) {
        this.api = api;
    }
}
