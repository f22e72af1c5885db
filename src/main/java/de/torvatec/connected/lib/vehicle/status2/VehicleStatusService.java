/*
 * Declares status lookups by VIN: a status fetched on demand, with an optional user position and a
 * forced reload, and a cached A4A status that may be absent.
 */
package de.torvatec.connected.lib.vehicle.status2;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;

import io.reactivex.Maybe;
import io.reactivex.Single;

public interface VehicleStatusService {
    Single<VehicleStatus> requestStatus(String vin, LatLng userPosition, boolean forceReload);

    Single<VehicleStatus> requestStatus(String vin, boolean forceReload);

    Maybe<A4AVehicleStatus> getCachedStatus(String vin);
}
