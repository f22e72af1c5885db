package de.torvatec.connected.lib.points_of_interest.model.converter;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.apis.auto_navi_places.AutoNaviPlacesResponse;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkRequest;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkResponse;
import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerSearchResponse;
import de.torvatec.connected.lib.apis.google_places.GooglePlacesResponse;
import de.torvatec.connected.lib.journey_management.model.Destination.DestinationSourceType;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationAvailableFilters;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters;
import de.torvatec.connected.lib.points_of_interest.model.ParkingDestination;
import de.torvatec.connected.lib.points_of_interest.model.GasStationDestination;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest.PreferredPointOfInterest;

/**
 * Converts points of interest (POIs for short) between their different representations.
 */
public interface PoiConverter {

    /**
     * Builds a request that contains the search area around the provided coordinates
     * and the charging station filters provided by the user.
     *
     * @param coordinates      search area center.
     * @param filtersSelection user's selection of charging station filters options.
     * @return the {@link ChargingStationNetworkRequest}.
     */
    ChargingStationNetworkRequest buildSearchRequest(LatLng coordinates, ChargingStationFilters filtersSelection);


    /**
     * Converts a {@link GooglePlacesResponse.GooglePlacesLocation} into a {@link GasStationDestination}.
     */
    GasStationDestination placeFromGooglePlaces(GooglePlacesResponse.GooglePlacesLocation place, DestinationSourceType sourceType);

    /**
     * Converts an AutoNavi place into a ParkingDestination, keeping the given source type and
     * stamping it with the current time.
     */
    ParkingDestination parkingFromAutoNavi(AutoNaviPlacesResponse.AutoNaviPlacesLocation location, DestinationSourceType sourceType);

    /**
     * Converts a Google Places location into a ParkingDestination; implementations are expected to
     * accept a place without an address.
     */
    ParkingDestination parkingFromGooglePlaces(GooglePlacesResponse.GooglePlacesLocation place, DestinationSourceType sourceType);

    /**
     * Converts an {@link AutoNaviPlacesResponse.AutoNaviPlacesLocation} into a {@link GasStationDestination}.
     */
    GasStationDestination placeFromAutoNavi(AutoNaviPlacesResponse.AutoNaviPlacesLocation location, DestinationSourceType sourceType);

    /**
     * Converts a {@link GasStationDestination} into a {@link PointOfInterest}.
     */
    PointOfInterest gasStationToPoi(GasStationDestination gasStation);

    /**
     * Converts a {@link ParkingDestination} into a {@link PointOfInterest}.
     */
    PointOfInterest parkingToPoi(ParkingDestination parking);

    /**
     * Converts an {@link DealerSearchResponse.Dealer} into a {@link PointOfInterest}.
     */
    PointOfInterest dealerToPoi(DealerSearchResponse.Dealer dealer);

    /**
     * Converts an {@link ChargingStationNetworkResponse.Station} into a {@link PointOfInterest},
     * or returns null when the station lacks an id, name, coordinates or address.
     */
    PointOfInterest chargingStationToPoi(ChargingStationNetworkResponse.Station chargingStation);

    /**
     * Wraps a point of interest as a PreferredPointOfInterest that carries the given selection
     * flag; the remaining fields are meant to be taken over from the source point of interest.
     */
    PreferredPointOfInterest toSelectablePoi(PointOfInterest poi, boolean selected);

    /**
     * Converts the charging station filter options of a network response into {@link ChargingStationAvailableFilters}.
     *
     * @param availableNetworkFilters the filter options of the network response.
     * @return the corresponding {@link ChargingStationAvailableFilters}.
     */
    ChargingStationAvailableFilters toAvailableFilters(ChargingStationNetworkResponse.AvailableFilters availableNetworkFilters);

}
