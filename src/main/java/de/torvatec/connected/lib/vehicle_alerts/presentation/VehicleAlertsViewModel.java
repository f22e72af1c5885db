package de.torvatec.connected.lib.vehicle_alerts.presentation;

import de.torvatec.connected.lib.common.Async;

import io.reactivex.Observable;

/**
 * describes the viewmodel interface of the vehicle alerts.
 *
 */
public interface VehicleAlertsViewModel {

    /**
     * stream of vehicle alerts ui state.
     *
     * @return observable of vehicle alerts ui state.
     */
    Observable<Async<VehicleAlertsState>> getStates();

    /**
     * stream of vehicle alerts routes. See {@link VehicleAlertsRoute}.
     *
     * @return observable of vehicle alerts routes.
     */
    Observable<VehicleAlertsRoute> getRoutes();

    /**
     * refresh vehicle alert items.
     */
    void refresh();

}
