package de.torvatec.connected.lib.poi;

import de.torvatec.connected.lib.appointments.search.AppointmentState;

/**
 * Store of map points of interest; changes are published through observePoi.
 */
public interface PoiStore {
    void addPoi(Dealer dealer);

    void addPoi(Dealer dealer, AppointmentState state);

    void addStation(Place fuelstation);

    /**
     * The flag selects a reservation variant of adding a station.
     */
    void addStation(Place fuelstation, boolean reservation);

    void removePoi(Dealer dealer);

    void removePoiById(String id);

    void removeStation(Place fuelstation);

    io.reactivex.Observable<PoiAction> observePoi();
}
