/*
 * A contract for saving the last sync date and observing its stored value.
 */
package de.torvatec.connected.lib.journey_management.repository;

import io.reactivex.Observable;

import java.util.Date;

public interface LastSyncStorage {
    Observable<Date> observeLastSyncDate();

    void saveLastSyncDate(Date date);
}
