package de.torvatec.connected.lib.common;

import de.torvatec.connected.lib.common.cache.Singleton;

import io.reactivex.Observable;

/**
 * Reports when the current user is no longer logged in.
 */
public interface LoggedInViewModel {
    /**
     * Observes when the user is logged out
     * @return an observable to notify that the user logged out
     */
    Observable<Singleton> observeLoggedOut();

    /**
     * Checks whether the user is logged in.
     */
    void checkLoggedIn();
}
