/*
 * Abstracts a places backend for fuel and parking searches near a coordinate, each answered as a
 * Single emitting one list, and reports which backend kind an implementation uses.
 */
package de.torvatec.connected.lib.points_of_interest.service.engine;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.points_of_interest.model.GasStationDestination;
import de.torvatec.connected.lib.points_of_interest.model.ParkingDestination;

import io.reactivex.Single;

import java.util.List;

public interface SearchEngine {

    Single<List<GasStationDestination>> searchGasStations(@NonNull LatLng latLng);

    Single<List<ParkingDestination>> searchParkingSpaces(@NonNull LatLng latLng);

    /**
     * PlacesSearchEngine bases both its API choice and its results' source type on this value.
     */
    de.torvatec.connected.lib.points_of_interest.search_engine.PlacesSearchEngine getSearchEngineType();
}
