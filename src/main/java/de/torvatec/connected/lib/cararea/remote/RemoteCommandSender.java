/*
 * Contract for an operation keyed by VIN whose outcome arrives as an Observable of Boolean.
 */
package de.torvatec.connected.lib.cararea.remote;

import io.reactivex.Observable;

public interface RemoteCommandSender {

    Observable<Boolean> sendCommand(String vin);
}
