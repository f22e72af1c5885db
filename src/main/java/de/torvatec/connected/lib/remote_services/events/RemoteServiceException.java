package de.torvatec.connected.lib.remote_services.events;

import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends Throwable directly, so it is a checked exception that callers must declare or catch.
 */
public final class RemoteServiceException extends Throwable {

    private RemoteServiceType serviceType;

    /**
     * Creates a new instance of the {@link RemoteServiceException} with a {@link RemoteServiceType
     * remote service Type} and
     * a message which describes the exception.
     *
     * @param serviceType {@link RemoteServiceType} of this Exception.
     * @param message     {@link String}.
     */
    public RemoteServiceException(RemoteServiceType serviceType, String message) {
        super(message);
        // Intrinsics.b checks that both arguments are non-null, so neither may be null.
        Intrinsics.checkParameterIsNotNull(serviceType, "serviceType");
        Intrinsics.checkParameterIsNotNull(message, "message");

        // The service type is stored but never read in this class.
        this.serviceType = serviceType;

    }

}
