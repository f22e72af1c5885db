/*
 * Contract for setting an email address and observing its current value as a stream.
 */
package de.torvatec.connected.lib.account.store;

import io.reactivex.Observable;

public interface EmailStore {
    void setEmail(final String email);
    Observable<String> observeEmail();
}
