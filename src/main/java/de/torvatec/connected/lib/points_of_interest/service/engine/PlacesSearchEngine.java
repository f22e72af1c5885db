/*
 * Runs fuel station and parking searches against one of two places backends, AutoNavi or Google
 * Places, chosen by the engine type given at construction. Each public search switches on that
 * type and calls the matching API with the coordinate as a comma-separated string and apiKey. It
 * then converts every returned location into a GasStationDestination or ParkingDestination through
 * PoiConverter. Every converted destination is tagged with a DestinationSourceType derived from
 * the same engine type and cached after its first use.
 */
package de.torvatec.connected.lib.points_of_interest.service.engine;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.apis.auto_navi_places.AutoNaviPlacesResponse;
import de.torvatec.connected.lib.apis.auto_navi_places.IAutoNaviPlacesApi;
import de.torvatec.connected.lib.apis.google_places.GooglePlacesResponse;
import de.torvatec.connected.lib.apis.google_places.IGooglePlacesApi;
import de.torvatec.connected.lib.common.extensions.LatLngExtensionsKt;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.points_of_interest.model.GasStationDestination;
import de.torvatec.connected.lib.points_of_interest.model.ParkingDestination;
import de.torvatec.connected.lib.points_of_interest.model.converter.PoiConverter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Nothing changes after construction except the lazily computed source type.
 */
public final class PlacesSearchEngine implements SearchEngine {

    private final IGooglePlacesApi googlePlacesApi;
    private final IAutoNaviPlacesApi autoNaviPlacesApi;
    private final PoiConverter modelFactory;
    /**
     * Fixed for the life of the instance; it decides which API both searches call and which source
     * type their results carry.
     */
    private final de.torvatec.connected.lib.points_of_interest.search_engine.PlacesSearchEngine searchEngineType;
    /**
     * Sent with every request to whichever backend is selected.
     */
    private final String apiKey;
    /**
     * Holds the Destination.DestinationSourceType that matches the engine type, worked out once on first use.
     */
    private final Lazy destinationSourceTypeLazy;

    public PlacesSearchEngine(@NonNull IGooglePlacesApi googlePlacesApi, @NonNull IAutoNaviPlacesApi autoNaviPlacesApi, @NonNull de.torvatec.connected.lib.points_of_interest.search_engine.PlacesSearchEngine type, @NonNull PoiConverter pointOfInterestModelFactory, @NonNull String apiKey) {
        this.googlePlacesApi = googlePlacesApi;
        this.autoNaviPlacesApi = autoNaviPlacesApi;
        this.searchEngineType = type;
        this.modelFactory = pointOfInterestModelFactory;
        this.apiKey = apiKey;
        // LazyKt.lazy without a mode uses synchronized initialization, so the switch runs once
        // even when conversions on different threads read the value at the same time.
        this.destinationSourceTypeLazy = LazyKt.lazy(new Function0() {
            @Override
            public Destination.DestinationSourceType invoke() {
                return resolveType();
            }

            // Maps AUTO_NAVI_PLACES_SEARCH_ENGINE to AUTO_NAVI and GOOGLE_PLACES_SEARCH_ENGINE to
            // GOOGLE_MAPS; any other constant throws NoWhenBranchMatchedException.
            public final Destination.DestinationSourceType resolveType() {
                de.torvatec.connected.lib.points_of_interest.search_engine.PlacesSearchEngine engineType = getSearchEngineType();
                Destination.DestinationSourceType sourceType;
                switch (engineType) {
                    case AUTO_NAVI_PLACES_SEARCH_ENGINE:
                        sourceType = Destination.DestinationSourceType.AUTO_NAVI;
                        break;
                    case GOOGLE_PLACES_SEARCH_ENGINE:
                        sourceType = Destination.DestinationSourceType.GOOGLE_MAPS;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                return sourceType;
            }
        });
    }

    /**
     * Exposes the constructor's engine type; both dispatching searches read it through this
     * getter.
     */
    @Override
    public de.torvatec.connected.lib.points_of_interest.search_engine.PlacesSearchEngine getSearchEngineType() {
        return this.searchEngineType;
    }

    @Override
    public Single<List<GasStationDestination>> searchGasStations(@NonNull LatLng latLng) {
        de.torvatec.connected.lib.points_of_interest.search_engine.PlacesSearchEngine engineType = this.getSearchEngineType();
        Single<List<GasStationDestination>> result;
        switch (engineType) {
            case AUTO_NAVI_PLACES_SEARCH_ENGINE:
                result = searchAutoNaviGasStations(latLng);
                break;
            case GOOGLE_PLACES_SEARCH_ENGINE:
                result = searchGoogleGasStations(latLng);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    @Override
    public Single<List<ParkingDestination>> searchParkingSpaces(@NonNull LatLng latLng) {
        de.torvatec.connected.lib.points_of_interest.search_engine.PlacesSearchEngine engineType = this.getSearchEngineType();
        Single<List<ParkingDestination>> result;
        switch (engineType) {
            case AUTO_NAVI_PLACES_SEARCH_ENGINE:
                result = searchAutoNaviParking(latLng);
                break;
            case GOOGLE_PLACES_SEARCH_ENGINE:
                result = searchGoogleParking(latLng);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    /**
     * Asks AutoNavi for fuel stations near the coordinate and converts each entry of getPois with
     * placeFromAutoNavi, keeping response order.
     */
    private Single<List<GasStationDestination>> searchAutoNaviGasStations(LatLng latLng) {
        return this.autoNaviPlacesApi.searchGasStationsAt(LatLngExtensionsKt.toLatLngString(latLng, ","), this.apiKey)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return toGasStations((AutoNaviPlacesResponse) o);
                    }

                    public final List toGasStations(AutoNaviPlacesResponse it) {
                        Iterable<AutoNaviPlacesResponse.AutoNaviPlacesLocation> pois = it.getPois();
                        // Presized from the POI count when getPois returns a Collection, else 10;
                        // for 12 POIs the list starts at capacity 12.
                        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pois, 10));
                        for (AutoNaviPlacesResponse.AutoNaviPlacesLocation location : pois) {
                            // Reading the source type inside the map is what first triggers the
                            // lazy resolution, and every item gets the same value.
                            collection.add(modelFactory.placeFromAutoNavi(location, getDestinationSourceType()));
                        }
                        return (List) collection;
                    }
                });

    }

    /**
     * AutoNavi parking search; each POI goes through parkingFromAutoNavi instead of
     * placeFromAutoNavi.
     */
    private Single<List<ParkingDestination>> searchAutoNaviParking(LatLng latLng) {
        return this.autoNaviPlacesApi.searchParkingAt(LatLngExtensionsKt.toLatLngString(latLng, ","), this.apiKey)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return toParkingSpaces((AutoNaviPlacesResponse) o);
                    }

                    public final List toParkingSpaces(AutoNaviPlacesResponse it) {
                        Iterable<AutoNaviPlacesResponse.AutoNaviPlacesLocation> pois = it.getPois();
                        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pois, 10));
                        for (AutoNaviPlacesResponse.AutoNaviPlacesLocation location : pois) {
                            collection.add(modelFactory.parkingFromAutoNavi(location, getDestinationSourceType()));
                        }
                        return (List) collection;
                    }
                });

    }

    /**
     * Google fuel search; entries come from getLocations rather than getPois and are converted
     * with placeFromGooglePlaces.
     */
    private Single<List<GasStationDestination>> searchGoogleGasStations(LatLng latLng) {
        return this.googlePlacesApi.searchGasStationsAt(LatLngExtensionsKt.toLatLngString(latLng, ","), this.apiKey)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return toGasStations((GooglePlacesResponse) o);
                    }

                    public final List toGasStations(@NonNull GooglePlacesResponse it) {
                        Iterable<GooglePlacesResponse.GooglePlacesLocation> locations = it.getLocations();
                        Collection destinations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
                        for (GooglePlacesResponse.GooglePlacesLocation location : locations) {
                            destinations.add(modelFactory.placeFromGooglePlaces(location, getDestinationSourceType()));
                        }
                        return (List) destinations;
                    }
                });
    }

    /**
     * Google parking search, converting each location with parkingFromGooglePlaces.
     */
    private Single<List<ParkingDestination>> searchGoogleParking(LatLng latLng) {
        return this.googlePlacesApi.searchParkingAt(LatLngExtensionsKt.toLatLngString(latLng, ","), this.apiKey)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return toParkingSpaces((GooglePlacesResponse) o);
                    }

                    public final List toParkingSpaces(@NonNull GooglePlacesResponse it) {
                        Iterable<GooglePlacesResponse.GooglePlacesLocation> locations = it.getLocations();
                        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
                        for (GooglePlacesResponse.GooglePlacesLocation location : locations) {
                            collection.add(modelFactory.parkingFromGooglePlaces(location, getDestinationSourceType()));
                        }
                        return (List) collection;
                    }
                });
    }

    /**
     * Returns the cached source type, computing it on the first call; the cast is needed because
     * the Lazy field has no type argument.
     */
    private Destination.DestinationSourceType getDestinationSourceType() {
        return (Destination.DestinationSourceType) this.destinationSourceTypeLazy.getValue();
    }
}
