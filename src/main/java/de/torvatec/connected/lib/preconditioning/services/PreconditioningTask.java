package de.torvatec.connected.lib.preconditioning.services;

import io.reactivex.Completable;

public interface PreconditioningTask {

    /**
     * Completes once the running remote service has ended and its result has been handled, or
     * errors describing why it could not be.
     */
    public abstract Completable execute();

}
