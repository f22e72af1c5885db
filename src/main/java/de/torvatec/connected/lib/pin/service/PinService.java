/*
 * Contract for syncing a PIN code, reported as a single Completable.
 */
package de.torvatec.connected.lib.pin.service;

import io.reactivex.Completable;

public interface PinService {
   Completable syncPin(String pinCode);
}
