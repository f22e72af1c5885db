/*
 * Contract for a stream of flags telling whether the app is in the foreground.
 */
package de.torvatec.connected.lib.common.services;

import io.reactivex.Observable;

public interface AppForegroundProvider {

    Observable<Boolean> observeAppInForeground();

}
