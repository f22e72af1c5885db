/*
 * Contract for the map part of the vehicle finder: init and deinit come from Initializable, plus
 * streams of marker maps and device locations and a call that pushes the current location.
 */
package de.torvatec.connected.lib.vehicle_finder.presenter;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.vehicle_finder.model.LocationTarget;
import de.torvatec.connected.lib.vehicle_finder.model.VehiclePositionInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface VehicleFinderMapPresenter extends Initializable {

    Observable<Map<LocationTarget, VehiclePositionInfo>> getMapMarkerUpdates();

    Observable<LatLng> getDeviceLocationUpdates();

    void publishDeviceLocation();
}
