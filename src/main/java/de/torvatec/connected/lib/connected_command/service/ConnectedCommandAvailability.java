/*
 * Reports, as a stream of Boolean, whether the connected command is enabled.
 */
package de.torvatec.connected.lib.connected_command.service;

import io.reactivex.Observable;

public interface ConnectedCommandAvailability {

   Observable<Boolean> observeEnabled();
}
