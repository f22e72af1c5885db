/*
 * Holds a RemoteServiceType in a public field that is read directly, on a Throwable with no
 * message.
 */
package de.torvatec.connected.lib.remote_services.events;

import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

/**
 * Exception that holds a remote service type.
 */
public class ServiceTypeHolderException extends Throwable {

    /**
     * The field is not final, so any code holding the exception can reassign it after
     * construction.
     */
    public RemoteServiceType serviceType;


    public ServiceTypeHolderException(RemoteServiceType serviceType) {
        super();
        this.serviceType = serviceType;
    }

}
