/*
 * Backs the debug vehicle screen. The switch is read and written through isEnabled and setEnabled,
 * and screen changes arrive as HistoryRouteKind values on observeRoutes.
 */
package de.torvatec.connected.lib.bender.debug;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import de.torvatec.connected.lib.bender.routes.HistoryRouteKind;

import io.reactivex.Observable;

/**
 * The debug vehicle screen's data: the active vehicle's LSC type, the fake car switch and the
 * screens it opens.
 */
public interface DebugVehicleSource {
    Observable<HistoryRouteKind> observeRoutes();

    VehicleData.LscType getVehicleState();

    void setEnabled(boolean enabled);

    boolean isEnabled();

    /**
     * Asks for the remote history screen.
     */
    void requestRefresh();
}
