/*
 * Declares the point-of-interest lookups as RxJava Singles that each emit one list: dealers,
 * charging stations narrowed by filters, fuel stations and parking spaces near a coordinate, plus
 * the appointments a dealer holds for one vehicle.
 */
package de.torvatec.connected.lib.points_of_interest.service;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerAppointmentResponse;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;

import io.reactivex.Single;

import java.util.List;

/**
 * Service API that allows the user to search for POIs
 */
public interface PoiService {

    Single<List<PointOfInterest>> searchDealers(@NonNull LatLng latLng);

    Single<List<PointOfInterest>> searchChargingStations(@NonNull LatLng latLng, @NonNull ChargingStationFilters filters);

    /**
     * In PoiServiceImpl the appointments are fetched for the user and dealer, then only those
     * whose VIN equals vin are kept.
     */
    Single<List<DealerAppointmentResponse.Appointment>> getVinAppointments(@NonNull String userId, @NonNull
            String dealerId, @NonNull String vin);

    Single<List<PointOfInterest>> searchGasStations(@NonNull LatLng latLng);

    Single<List<PointOfInterest>> searchParkingSpaces(@NonNull LatLng latLng);
}
