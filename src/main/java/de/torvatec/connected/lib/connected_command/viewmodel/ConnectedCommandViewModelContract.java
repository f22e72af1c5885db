/*
 * Lets views subscribe to a Boolean status stream.
 */
package de.torvatec.connected.lib.connected_command.viewmodel;

import io.reactivex.Observable;

public interface ConnectedCommandViewModelContract {

   Observable<Boolean> observeStatus();
}
