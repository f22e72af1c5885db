/*
 * Contract for observing the user's derived activity state as a stream.
 */
package de.torvatec.connected.lib.common.services;

import de.torvatec.connected.lib.common.session.UserActivityState;

import io.reactivex.Observable;

public interface UserStateProvider {

    Observable<UserActivityState> observeUserState();
}
