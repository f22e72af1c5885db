package de.torvatec.connected.lib.preconditioning.services;

/** Thrown if there is no service running where a running service is expected. */
public final class NoRunningServiceException extends RuntimeException {

    /**
     * Raised by PreconditioningStopTask.stop when the executor yields no status stream.
     */
    public NoRunningServiceException() {
        super("No running Service!");
    }
}
