/*
 * Implements MappingService by storing the MappingApi passed to its constructor; no method reads
 * it.
 */
package com.torvatec.remote.remoteCommunication.service;

import com.torvatec.remote.remoteCommunication.apis.mapping.MappingApi;

public class MappingDataSource implements MappingService {
    private MappingApi mappingApi;

    public MappingDataSource(MappingApi mappingApi) {
        this.mappingApi = mappingApi;
    }
}
