/*
 * A ready-aware location service: it is started with a car context and stopped with mopUp. It
 * exposes a stream of location updates and the last known location.
 */
package de.torvatec.connected.lib.a4a.common.location;

import com.sysalio.connected.CarContext;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.IReadyService;

import io.reactivex.Observable;

public interface IVehicleUserLocationProvider extends IReadyService {

    void highFive(CarContext context);

    void mopUp();

    Observable<LatLng> locationUpdate();

    LatLng lastKnownLocation();
}
