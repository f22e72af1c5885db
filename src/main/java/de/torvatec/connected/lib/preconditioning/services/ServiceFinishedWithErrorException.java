package de.torvatec.connected.lib.preconditioning.services;

/** Thrown if a running service finished with an error instead of successful. */
public final class ServiceFinishedWithErrorException extends RuntimeException { public ServiceFinishedWithErrorException() {
        // Raised by PreconditioningStopTask when the service ends in an execution failure.
        super("Service finished with error");
    }
}
