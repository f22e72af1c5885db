package de.torvatec.connected.lib.dealers2;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.poi.ChargingStation;
import de.torvatec.connected.lib.poi.Dealer;
import de.torvatec.connected.lib.poi.FuelStation;
import de.torvatec.connected.lib.poi.Parking;

import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters;

import io.reactivex.Single;

import java.util.List;

/**
 * Provides operations to search for charging stations.
 */

public interface StationSearchService {

    /**
     * Finds stations around the current location.
     *
     * @param currentLocation the current location.
     * @return a list of stations.
     */
    Single<List<FuelStation>> findStations(LatLng currentLocation);


    /**
     * Finds stations around the current location by applying different filters.
     *
     * @param currentLocation the current location.
     * @param chargingStationFilters the search filters.
     * @return a list of stations.
     */
    Single<List<ChargingStation>> findStationsByFilter(LatLng currentLocation, ChargingStationFilters chargingStationFilters);

    /**
     * Finds stations by options.
     *
     * @return a list of {@link StationOptionResult}
     */
    Single<List<Dealer>> findStationsWithOptions(LatLng location, boolean onlyStationsWithBoost, String evseKey);

    /**
     * Finds charging points.
     *
     * @return a list of {@link ChargingPointResult}
     */
    Single<List<Parking>> findChargingPoints(LatLng location);
}
