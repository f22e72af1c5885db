/*
 * Carries an optional RemoteServiceType on a Throwable that has no message and no cause.
 */
package de.torvatec.connected.lib.remote_services.events;

import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

public class ServiceTypeException extends Throwable {

    private RemoteServiceType serviceType;

    /**
     * Leaves serviceType null, so getServiceType returns null for objects made this way.
     */
    public ServiceTypeException() {
        super();
    }

    public ServiceTypeException(RemoteServiceType serviceType) {
        super();
        this.serviceType = serviceType;
    }

    public RemoteServiceType getServiceType() {
        return serviceType;
    }

}
