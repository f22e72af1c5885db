/*
 * Contract for storing a public key string and observing it.
 */
package de.torvatec.connected.lib.remote360.viewmodel;

import io.reactivex.Observable;

public interface PublicKeyViewModel {

    void setPublicKey(String publicKey);

    Observable<String> getPublicKey();
}
