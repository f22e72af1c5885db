package de.torvatec.connected.lib.common.session;

import io.reactivex.Observable;

import kotlin.Unit;

/**
 * Simple class for pooling the various login/pin validation states provided by the whole application
 */
public interface Session
{


    /**
     * Must be called before unlock events can fire.
     */
    void start();

    Observable<Unit> unlockOrLoginEvents();

    Observable<Unit> loginEvents();

    Observable<Unit> logoutEvents();

    /**
     * Emits whether a pin is required.
     */
    Observable<Boolean> pinRequiredState();

    Observable<Unit> appActiveEvents();
}
