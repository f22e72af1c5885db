/*
 * Contract for a debug LSC control: a stream of history route kinds, an enable switch, the LSC
 * type and a refresh trigger.
 */
package de.torvatec.connected.lib.bender.debug;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.LscType;
import de.torvatec.connected.lib.bender.routes.HistoryRouteKind;
import io.reactivex.Observable;

public interface LscController {
    Observable<HistoryRouteKind> observeRoutes();

    void setRouteEnabled(boolean enabled);

    LscType getLscType();

    boolean isRouteEnabled();

    void refresh();
}
