/*
 * Answers point-of-interest searches by calling a remote source and converting each answer into
 * PointOfInterest values through the shared PoiConverter. Dealer searches go to the dealers API,
 * charging station and appointment lookups to the map gateway, and fuel and parking searches to
 * the injected SearchEngine. The charging station search also writes the filters offered by the
 * server into ChargingFilterStorage before emitting its list. Screens that read that storage
 * therefore see the options from the latest successful search.
 */
package de.torvatec.connected.lib.points_of_interest.service;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkRequest;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkResponse;
import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerAppointmentResponse;
import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerSearchResponse;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.dealers.api.DealersApi;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationAvailableFilters;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage;
import de.torvatec.connected.lib.points_of_interest.model.GasStationDestination;
import de.torvatec.connected.lib.points_of_interest.model.ParkingDestination;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;
import de.torvatec.connected.lib.points_of_interest.model.converter.PoiConverter;
import de.torvatec.connected.lib.points_of_interest.service.engine.SearchEngine;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps no mutable fields of its own; the only state a search changes lives in
 * chargingStationFilterStorage.
 */
public final class PoiServiceImpl implements PoiService {

    private final SearchEngine searchEngine;
    private final IMapGatewayApi mapGatewayApi;
    private final DealersApi dealersApi;
    private final PoiConverter modelFactory;
    private final ChargingFilterStorage chargingStationFilterStorage;
    /**
     * Brand passed as the first search argument of every dealer search.
     */
    private final String brand;
    /**
     * Supplies the device ID sent with each appointment request.
     */
    private final RequestHeaderSource headerFactory;

    /**
     * Stores the collaborators as given and calls none of them, so a misconfigured dependency
     * surfaces only when a search method runs.
     */
    public PoiServiceImpl(@NonNull SearchEngine searchEngine, @NonNull IMapGatewayApi mapGatewayApi, @NonNull
            DealersApi dealersApi, @NonNull PoiConverter pointOfInterestModelFactory, @NonNull ChargingFilterStorage
            chargingStationFilterStorage, @NonNull String brand, @NonNull RequestHeaderSource headerFactory) {
        this.searchEngine = searchEngine;
        this.mapGatewayApi = mapGatewayApi;
        this.dealersApi = dealersApi;
        this.modelFactory = pointOfInterestModelFactory;
        this.chargingStationFilterStorage = chargingStationFilterStorage;
        this.brand = brand;
        this.headerFactory = headerFactory;
    }

    /**
     * Passes brand and the coordinate's latitude and longitude to the dealers API, then maps each
     * dealer in the response, in order, to a PointOfInterest; an empty dealer list gives an empty
     * result.
     */
    @Override
    public Single<List<PointOfInterest>> searchDealers(@NonNull LatLng latLng) {
        // Mask 8 leaves the fourth search parameter at its default value
        return DealersApi.DefaultImpls.searchWithDefaults(dealersApi, brand, latLng.latitude, latLng.longitude, null, 8, null)
                .map(new Function() {
                    @Override
                    public List apply(Object o) {
                        return toPointsOfInterest((DealerSearchResponse) o);
                    }

                    public final List toPointsOfInterest(@NonNull DealerSearchResponse it) {
                        Iterable<DealerSearchResponse.Dealer> dealers = it.getDealers();
                        // collectionSizeOrDefault presizes the list to the dealer count when
                        // getDealers returns a Collection and to 10 otherwise; 3 dealers give
                        // capacity 3, and the list still grows past the estimate if needed.
                        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dealers, 10));
                        for (DealerSearchResponse.Dealer dealer : dealers) {
                            collection.add(modelFactory.dealerToPoi(dealer));
                        }
                        return (List) collection;
                    }
                });

    }

    /**
     * Builds the request from the coordinate and the caller's filters, sends it to the map
     * gateway, records the filters offered in the response, then converts the stations.
     */
    @Override
    public Single<List<PointOfInterest>> searchChargingStations(@NonNull LatLng latLng, @NonNull ChargingStationFilters filters) {
        ChargingStationNetworkRequest request = this.modelFactory.buildSearchRequest(latLng, filters);

        // Grab the filters and store them
        return this.mapGatewayApi.searchChargingStations(request)
                .doOnSuccess(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        storeFilters((ChargingStationNetworkResponse) o);
                    }

                    public final void storeFilters(@NonNull ChargingStationNetworkResponse it) {
                        ChargingStationAvailableFilters availableFilters = modelFactory.toAvailableFilters(it
                                .getFiltersToClient());
                        chargingStationFilterStorage.setAvailableFilters(availableFilters);
                    }
                })
                .map(new Function() {
                    @Override
                    public List apply(Object o) {
                        return toPointsOfInterest((ChargingStationNetworkResponse) o);
                    }

                    public final List toPointsOfInterest(@NonNull ChargingStationNetworkResponse it) {
                        Iterable<ChargingStationNetworkResponse.Station> stations = it.getChargingStations();
                        // Not presized because stations that fail to convert are skipped, so the
                        // result can be shorter than the response.
                        Collection collection = new ArrayList<>();
                        for (ChargingStationNetworkResponse.Station station : stations) {
                            PointOfInterest pointOfInterest = modelFactory.chargingStationToPoi(station);
                            // chargingStationToPoi may return null, and those stations are
                            // dropped; 5 stations with 1 unconvertible give 4 points.
                            if (pointOfInterest != null) {
                                collection.add(pointOfInterest);
                            }
                        }
                        return (List) collection;
                    }
                });
    }

    @Override
    public Single<List<PointOfInterest>> searchGasStations(@NonNull LatLng latLng) {
        // Delegates the lookup to the configured SearchEngine and converts each
        // GasStationDestination with gasStationToPoi, keeping the engine's order.
        return searchEngine.searchGasStations(latLng)
                .map(new Function() {
                    @Override
                    public List apply(Object o) {
                        return toPointsOfInterest((List) o);
                    }

                    public final List toPointsOfInterest(List it) {
                        Iterable<GasStationDestination> destinations = (Iterable<GasStationDestination>) it;
                        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destinations, 10));
                        for (GasStationDestination destination : destinations) {
                            collection.add(modelFactory.gasStationToPoi(destination));
                        }
                        return (List) collection;
                    }
                });
    }

    @Override
    public Single<List<PointOfInterest>> searchParkingSpaces(@NonNull LatLng latLng) {
        // Same shape as the fuel search, converting each ParkingDestination with parkingToPoi.
        return searchEngine.searchParkingSpaces(latLng)
                .map(new Function() {
                    @Override
                    public List apply(Object o) {
                        return toPointsOfInterest((List) o);
                    }

                    public final List toPointsOfInterest(List it) {
                        Iterable<ParkingDestination> destinations = (Iterable<ParkingDestination>) it;
                        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destinations, 10));
                        for (ParkingDestination destination : destinations) {
                            collection.add(modelFactory.parkingToPoi(destination));
                        }
                        return (List) collection;
                    }
                });
    }

    @Override
    public Single<List<DealerAppointmentResponse.Appointment>> getVinAppointments(@NonNull String userId, @NonNull
                                                                                  String dealerId, @NonNull String vin) {
        // headerFactory.getDeviceId() is evaluated when this method is called, not when the Single
        // is subscribed; only this search applies subscribeOnIO, while the others return their
        // upstream Singles without changing schedulers here.
        return RxUtilsKt.subscribeOnIO(mapGatewayApi.getDealerAppointments(headerFactory.getDeviceId(), userId, dealerId))
                .map(new Function() {
                    @Override
                    public List apply(Object o) {
                        return filterByVin((DealerAppointmentResponse) o);
                    }

                    public final List<DealerAppointmentResponse.Appointment> filterByVin(@NonNull
                                                                                         DealerAppointmentResponse it) {
                        Iterable<DealerAppointmentResponse.Appointment> appointments = it.getAppointments();
                        Collection collection = new ArrayList<>();
                        for (DealerAppointmentResponse.Appointment appointment : appointments) {
                            // Intrinsics.areEqual is a null-tolerant equals, so an appointment
                            // without a VIN is skipped for a non-null vin instead of throwing;
                            // when nothing matches, an empty list is emitted.
                            if (Intrinsics.areEqual(appointment.getVin(), vin)) {
                                collection.add(appointment);
                            }
                        }
                        return (List) collection;
                    }
                });
    }
}
