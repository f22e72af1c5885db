/*
 * Exposes navigation status, final and next destinations, and vehicle location as rx 1
 * Observables. Both destination streams have LatLng-only coordinate variants. Navigation status
 * and vehicle location also have last accessors that return a value directly rather than a stream.
 */
package de.torvatec.connected.lib.a4a.cds;

import com.sysalio.connected.CarContext;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfo;
import de.torvatec.connected.lib.a4a.cds.models.VehicleNavigationToDestinationInfo;

import rx.Observable;

public interface ICdsNavigationService extends IReadyService {

    Observable<Boolean> navigationStatus();

    boolean lastNavigationStatus();

    Observable<VehicleLocationInfo> finalDestination();

    Observable<LatLng> finalDestinationCoordinates();

    Observable<VehicleLocationInfo> nextDestination();

    Observable<LatLng> nextDestinationCoordinates();

    Observable<VehicleNavigationToDestinationInfo> infoToNextDestination();

    VehicleLocationInfo lastVehicleLocation();

    Observable<VehicleLocationInfo> vehicleLocation();

    void highFive(CarContext carContext);

    void mopUp();
}
