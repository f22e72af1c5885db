/*
 * Contract for an ETA source tied to one trip: a fixed ETA text plus streams of ETA text and share
 * messages.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.Observable;

public interface EtaPresenter {

    @NonNull
    Trip getTrip();

    String getEtaText();

    @NonNull
    Observable<String> getEtaTextObservable();

    Observable<String> getEtaMessageObservable();
}
