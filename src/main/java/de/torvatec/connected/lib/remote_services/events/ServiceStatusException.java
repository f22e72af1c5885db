/*
 * Carries an ExecutionStatus on a Throwable, not an Exception, and hands it back through
 * getServiceStatus.
 */
package de.torvatec.connected.lib.remote_services.events;

import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;

/**
 * Exception that wraps an execution status.
 */
public class ServiceStatusException extends Throwable {

    private ExecutionStatus serviceStatus;

    /**
     * Sets no message and no cause, so the status is the only data this carries.
     */
    public ServiceStatusException(ExecutionStatus serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public ExecutionStatus getServiceStatus() {
        return serviceStatus;
    }

}
