/*
 * Pairs a BehaviorRelay of CarDataEvent with an Observable. Both are supplied by the caller and
 * returned unchanged by the getters. The container itself does not connect the two, so any link
 * between relay and observable is set up by whoever builds it.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import com.sysalio.connected.car.CarDataEvent;
import com.jakewharton.rxrelay.BehaviorRelay;

import rx.Observable;

public class CdsWatcherContainer {

    private BehaviorRelay<CarDataEvent> relay;

    private Observable<CarDataEvent> observable;


    public CdsWatcherContainer(BehaviorRelay<CarDataEvent> relay, Observable<CarDataEvent> observable) {
        this.relay = relay;
        this.observable = observable;
    }

    public BehaviorRelay<CarDataEvent> getRelay() {
        return relay;
    }

    public Observable<CarDataEvent> getObservable() {
        return observable;
    }
}
