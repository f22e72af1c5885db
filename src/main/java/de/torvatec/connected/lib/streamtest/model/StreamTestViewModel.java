/*
 * Contract for starting and stopping a stream test by VIN and for observing its state.
 */
package de.torvatec.connected.lib.streamtest.model;

import io.reactivex.Observable;

public interface StreamTestViewModel {

    void start(String vin);

    void stop();

    Observable<StreamState> observeState();
}
