/*
 * Contract exposing picture-service status, vehicle status as routes, a prepared flag and an
 * integer progress as streams, together with reload and the lifecycle from Initializable.
 */
package de.torvatec.connected.lib.remote360.viewmodel;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.remote_services.events.PictureServiceStatus;
import de.torvatec.connected.lib.remote360.route.Route2;

import io.reactivex.Observable;

public interface RemoteServicesViewModel extends Initializable {
    Observable<PictureServiceStatus> getRemoteServices();

    Observable<Route2> getVehicleStatus();

    Observable<Boolean> isPrepared();

    Observable<Integer> getProgress();

    void reload();

}
