package de.torvatec.connected.lib.common.session;

import io.reactivex.Observable;

/**
 * The session's event streams as the app's services receive them; DefaultSession provides them.
 */
public interface Session2 extends Session {

    /**
     * Emits whether the car is connected.
     */
    Observable<Boolean> a4aConnection();
}
