/*
 * Extends the parsed error body with the RemoteServiceType involved, read and written through a
 * plain getter and setter; the value stays null until something sets it.
 */
package com.torvatec.remote.remoteCommunication.errors.vehicle;

import com.torvatec.remote.remoteCommunication.errors.ApiErrorResponse;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

public class VehicleError extends ApiErrorResponse {

    private RemoteServiceType serviceType;

    public RemoteServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(RemoteServiceType serviceType) {
        this.serviceType = serviceType;
    }
}
