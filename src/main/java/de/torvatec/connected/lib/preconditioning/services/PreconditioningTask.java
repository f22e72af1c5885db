package de.torvatec.connected.lib.preconditioning.services;

import io.reactivex.Completable;

public interface PreconditioningTask {

    /**
     * Completes once the stop has been carried out, or errors describing why it could not be.
     */
    public abstract Completable stop();

}
