/*
 * Looks up charging stations, dealers, fuel stations and parking near a target position, and turns
 * the raw responses of the map gateway, the dealer API and the search engine into the app's Place
 * models. Each public search builds a Single that runs its call through RxUtilsKt.subscribeOnIO,
 * converts the response item by item with a private converter, and logs the result.
 * Charging-station searches also store the filter options the server reports in
 * ChargingFilterStorage as a side effect. Dealer searches go through a one-entry cache in
 * searchCache: a Maybe reads it first, and the API call runs only when that Maybe completes empty;
 * a successful call then overwrites the entry.
 */
package de.torvatec.connected.lib.dealers2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkRequest;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkRequest.ConnectorFilter;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkRequest.Filters;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkRequest.HomeLocation;
import de.torvatec.connected.lib.apis.gateway.models.chargingstations.ChargingStationNetworkResponse;
import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerSearchResponse;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.distance.DistanceCalculator;
import de.torvatec.connected.lib.common.distance.DistanceKt;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.PhoneNumberFormatter;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.dealers.api.DealersApi;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationAvailableFilters;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters.Connector;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage;
import de.torvatec.connected.lib.points_of_interest.model.GasStationDestination;
import de.torvatec.connected.lib.points_of_interest.model.ParkingDestination;
import de.torvatec.connected.lib.points_of_interest.service.engine.SearchEngine;
import de.torvatec.connected.lib.poi.ChargingStation;
import de.torvatec.connected.lib.poi.ChargingStation.ChargingOption;
import de.torvatec.connected.lib.poi.ChargingStation.Operator;
import de.torvatec.connected.lib.poi.Dealer;
import de.torvatec.connected.lib.poi.Dealer.BookingEngine;
import de.torvatec.connected.lib.poi.FuelStation;
import de.torvatec.connected.lib.poi.Parking;
import de.torvatec.connected.lib.poi.Place;
import de.torvatec.connected.lib.poi.Place.Provider;
import de.torvatec.connected.lib.units.LocaleProvider;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Its only mutable state is searchCache; every other field is final and set once in the
 * constructor.
 */
public final class SearchRepositoryImpl implements StationSearchService {

    @NonNull
    private final SearchEngine searchEngine;

    @NonNull
    private final IMapGatewayApi mapGatewayApi;

    @NonNull
    private final DealersApi dealersApi;

    @NonNull
    private final AddressFormatter addressFormatter;

    @NonNull
    private final LocaleProvider localeProvider;

    /**
     * Source of the current time, used both to stamp new cache entries in fetchDealers and to age
     * them in isCacheValid, so both sides compare readings of the same clock.
     */
    @NonNull
    private final DateProvider dateFactory;

    @NonNull
    private final ChargingFilterStorage chargingStationFilterStorage;

    /**
     * Passed to DistanceKt.distanceBetween when checking whether a new dealer search is close
     * enough to the cached target to reuse its result.
     */
    @NonNull
    private final DistanceCalculator latLngDistanceCalculator;

    /**
     * Sent as the first argument of every dealer search request.
     */
    @NonNull
    private final String appBrand;

    @NonNull
    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Single-entry dealer cache holding the last fetched, unfiltered dealer list with its query
     * and fetch time, or null. Each successful fetch replaces it, and isCacheValid clears it once
     * it has expired.
     */
    private final AtomicReference<CacheResult<Dealer, String>> searchCache = new AtomicReference<>();

    public SearchRepositoryImpl(@NonNull SearchEngine searchEngine, @NonNull IMapGatewayApi mapGatewayApi,
            @NonNull DealersApi dealersApi, @NonNull AddressFormatter addressFormatter,
            @NonNull LocaleProvider localeProvider, @NonNull DateProvider dateFactory,
            @NonNull ChargingFilterStorage chargingFilterStorage,
            @NonNull DistanceCalculator latLngDistanceCalculator, @NonNull String appBrand) {
        this.searchEngine = searchEngine;
        this.mapGatewayApi = mapGatewayApi;
        this.dealersApi = dealersApi;
        this.addressFormatter = addressFormatter;
        this.localeProvider = localeProvider;
        this.dateFactory = dateFactory;
        this.chargingStationFilterStorage = chargingFilterStorage;
        this.latLngDistanceCalculator = latLngDistanceCalculator;
        this.appBrand = appBrand;
    }

    /**
     * Maps the engine type reported by searchEngine to the provider stamped on fuel and parking
     * results. It is called once per converted item and throws NoWhenBranchMatchedException for
     * any engine type other than the two handled.
     */
    @NonNull
    private Place.Provider getProvider() {
        switch (searchEngine.getSearchEngineType()) {
            case GOOGLE_PLACES_SEARCH_ENGINE:
                return Place.Provider.GOOGLE_MAPS;
            case AUTO_NAVI_PLACES_SEARCH_ENGINE:
                return Place.Provider.AUTO_NAVI;
        }
        // to satisfy the exhaustive check
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Sends one gateway request built from the target and the user's filters. On success the order
     * is: store the server's filter options, convert the stations, then log. Because
     * updateAvailableFilters runs before map, the stored filters are updated even if conversion
     * later fails. On a network error nothing is stored.
     */
    @NonNull
    @Override
    public Single<List<ChargingStation>> findStationsByFilter(@NonNull LatLng targetLatLng,
            @NonNull ChargingStationFilters filters) {
        return RxUtilsKt.subscribeOnIO(mapGatewayApi
                .searchChargingStations(buildChargingStationRequest(targetLatLng, filters)))
                .doOnSuccess(this::updateAvailableFilters)
                .map(this::toChargingStationList)
                .doOnSuccess(this::logChargingStations);
    }

    /**
     * Overwrites the stored available filters with the options in this response;
     * toAvailableFilters replaces null lists with empty ones first.
     */
    private void updateAvailableFilters(
            @NonNull ChargingStationNetworkResponse chargingNetworkResponse) {
        chargingStationFilterStorage.setAvailableFilters(
                toAvailableFilters(chargingNetworkResponse.getFiltersToClient()));
    }

    /**
     * Package-visible converter. Stations that toChargingStation rejects by returning null are
     * skipped, so the result can be shorter than the response. An empty response yields an empty
     * list.
     */
    @NonNull
    List<ChargingStation> toChargingStationList(
            @NonNull ChargingStationNetworkResponse chargingNetworkResponse) {
        List<ChargingStation> chargingStations = new ArrayList<>();
        for (ChargingStationNetworkResponse.Station station : chargingNetworkResponse.getChargingStations()) {
            ChargingStation chargingStation = toChargingStation(station);
            if (chargingStation != null) {
                chargingStations.add(chargingStation);
            }
        }
        return chargingStations;
    }

    /**
     * switchIfEmpty subscribes to fetchDealers only when dealersFromCache completes empty, so a
     * valid cache entry avoids the network call. The connected-only filter is applied after the
     * cache step, so the cache keeps the unfiltered list. showConnectedOnly is not part of the
     * cache key, and toggling it can reuse the same entry.
     */
    @Override
    @NonNull
    public Single<List<Dealer>> findStationsWithOptions(@NonNull LatLng targetLatLng,
            final boolean showConnectedOnly, String searchTerm) {
        return dealersFromCache(targetLatLng, searchTerm)
                .switchIfEmpty(fetchDealers(targetLatLng, searchTerm))
                .map(new DealerFilter(showConnectedOnly))
                .doOnSuccess(dealers -> logDealers((List<Dealer>) dealers))
                .doOnError(e -> logger.debug("find dealers error", e));
    }

    /**
     * Runs the engine's gas station search on the IO scheduler and converts every destination one
     * to one, so the result has as many entries as the engine returned.
     */
    @NonNull
    @Override
    public Single<List<FuelStation>> findStations(@NonNull LatLng targetLatLng) {
        return RxUtilsKt.subscribeOnIO(searchEngine
                .searchGasStations(targetLatLng))
                .map(this::toFuelStationList)
                .doOnSuccess(this::logFuelStations);
    }

    /**
     * Searches parking spaces through the search engine, not charging stations, and converts each
     * destination into a Parking.
     */
    @NonNull
    @Override
    public Single<List<Parking>> findChargingPoints(@NonNull LatLng targetLatLng) {
        return RxUtilsKt.subscribeOnIO(searchEngine
                .searchParkingSpaces(targetLatLng))
                .map(this::toParkingStationList)
                .doOnSuccess(this::logParkingStations);
    }

    /**
     * Emits the cached dealers when the entry is fresh, near targetLatLng and for the same
     * searchTerm, and completes empty otherwise.
     */
    @NonNull
    private Maybe<List<Dealer>> dealersFromCache(@NonNull final LatLng targetLatLng,
            final String searchTerm) {
        // Maybe.fromCallable turns a null return into an empty completion, and that empty
        // completion is what triggers the fetch fallback in findStationsWithOptions.
        return Maybe.fromCallable(new Callable<List<Dealer>>() {
            @Override
            public List<Dealer> call() {
                // The entry is read when the Maybe is subscribed, not when it is built, so the
                // check sees the cache as it stands at subscription time.
                CacheResult<Dealer, String> cache = searchCache.get();
                if (cache != null && isCacheValid(cache, targetLatLng, searchTerm)) {
                    return searchCache.get().getItems();
                } else {
                    return null;
                }
            }
        });
    }

    /**
     * Calls the dealer API with the app brand, the target coordinates and the search term. It
     * drops dealers without a formattable address and, on success, stores the converted list as
     * the new cache entry stamped with the current time. An error leaves the previous entry
     * untouched.
     */
    @NonNull
    private Single<List<Dealer>> fetchDealers(@NonNull final LatLng targetLatLng,
            String searchTerm) {
        return RxUtilsKt.subscribeOnIO(dealersApi
                .search(appBrand, targetLatLng.latitude, targetLatLng.longitude, searchTerm))
                .map(this::toDealerList)
                .doOnSuccess(new Consumer<List<Dealer>>() {
                    @Override
                    public void accept(List<Dealer> dealers) {
                        // The cache stores the full unfiltered list, keyed by the target
                        // position with searchTerm as the extra params.
                        searchCache.set(
                                new CacheResult<>(dealers, new SearchQuery<String>(targetLatLng, searchTerm),
                                        dateFactory.getNow()));
                    }
                });
    }

    /**
     * Keeps only dealers that toDealer accepts and skips the rest without logging.
     */
    @NonNull
    private List<Dealer> toDealerList(@NonNull DealerSearchResponse result) {
        List<Dealer> dealers = new ArrayList<>();
        for (DealerSearchResponse.Dealer srcDealer : result.getDealers()) {
            Dealer dealer = toDealer(srcDealer);
            if (dealer != null) {
                dealers.add(dealer);
            }
        }
        return dealers;
    }

    @NonNull
    private List<FuelStation> toFuelStationList(@NonNull List<GasStationDestination> results) {
        // The list is sized to the input because every destination converts and none is skipped.
        List<FuelStation> fuelStations = new ArrayList<>(results.size());
        for (GasStationDestination destination : results) {
            fuelStations.add(toFuelStation(destination));
        }
        return fuelStations;
    }

    @NonNull
    private List<Parking> toParkingStationList(@NonNull List<ParkingDestination> results) {
        List<Parking> parkingStations = new ArrayList<>(results.size());
        for (ParkingDestination destination : results) {
            parkingStations.add(toParkingStation(destination));
        }
        return parkingStations;
    }

    /**
     * Copies the user's filters field by field into the gateway request. The constants 20 (the
     * third HomeLocation argument) and 10 (the request argument after the filters) are fixed here
     * and do not come from the filters. The language comes from the device.
     */
    @NonNull
    private ChargingStationNetworkRequest buildChargingStationRequest(
            @NonNull LatLng targetLatLng,
            @NonNull ChargingStationFilters filters) {
        HomeLocation loc = new HomeLocation(targetLatLng.latitude, targetLatLng.longitude, 20);

        // A null connector collection stays null, and a collection with no usable connector also
        // becomes null through toFilterList, so the request never carries an empty connector list.
        Filters filter = new Filters(filters.getOperators(), filters.getProviders(),
                filters.getPaymentMethods(),
                filters.getConnectors() != null ? toFilterList(filters.getConnectors()) : null,
                filters.getAuthenticationMethods(), filters.getAvailable(),
                filters.getPreferredPartner());

        return new ChargingStationNetworkRequest(loc, filter, 10,
                localeProvider.provideDeviceLanguage());
    }

    /**
     * Keeps only connectors that have both a type and a label. For example, three connectors of
     * which one lacks a label give a two-element list. If all of them lack one, the result is null
     * rather than an empty list.
     */
    @Nullable
    private List<ChargingStationNetworkRequest.ConnectorFilter> toFilterList(
            @NonNull Collection<Connector> connectors) {
        List<ConnectorFilter> connectorFilters = new ArrayList<>();
        for (Connector connector : connectors) {
            if (connector.getType() != null && connector.getLabel() != null) {
                connectorFilters.add(new ChargingStationNetworkRequest.ConnectorFilter(
                        connector.getType(), connector.getLabel()));
            }
        }

        if (connectorFilters.isEmpty()) {
            return null;
        }

        return connectorFilters;
    }

    /**
     * Returns null unless the station has an id, a name, coordinates and an address the formatter
     * could build; toChargingStationList drops such stations. Optional parts get defaults: a null
     * operator when there is no operator name, and empty lists for missing connectors, payment
     * methods and authentication methods.
     */
    @Nullable
    private ChargingStation toChargingStation(
            @NonNull ChargingStationNetworkResponse.Station station) {
        LatLng latLng = station.getLatLng();
        String address = addressFormatter
                .formatAddressParts(station.getStreet(), station.getCity(), station.getCounty(),
                        station.getPostalCode());

        if (station.getId() != null && station.getName() != null && latLng != null
                && address != null) {

            // The phone number is formatted for the device's country code from localeProvider.
            String phone = PhoneNumberFormatter
                    .formatNationalNumber(station.getPhone(), localeProvider.getCountryCode());

            Operator operator = null;

            // The website is attached only through the operator, so a station with a website but
            // no operator name carries no operator object and no website.
            if (station.getOperator() != null) {
                operator = new Operator(station.getOperator(), station.getWebsite());
            }

            final List<Connector> usableConnectors = station.getConnectors();
            List<ChargingOption> chargingOptions;
            if (usableConnectors != null) {
                chargingOptions = new ArrayList<>();
                for (Connector connector : usableConnectors) {
                    // Connectors without a label are left out, so chargingOptions can be empty
                    // even when the station reported connectors.
                    if (connector.getLabel() != null) {
                        chargingOptions.add(new ChargingOption(connector.getLabel(),
                                connector.getAvailableCount()));
                    }
                }
            } else {
                chargingOptions = Collections.emptyList();
            }

            List<String> paymentMethods = station.getPaymentMethods() != null ?
                    station.getPaymentMethods() :
                    Collections.emptyList();
            List<String> authenticationMethods = station.getAuthenticationMethods() != null ?
                    station.getAuthenticationMethods() :
                    Collections.emptyList();

            // Every charging station gets the same fixed provider constant, whatever searchEngine
            // reports as its type.
            return new ChargingStation(station.getId(), station.getName(), address,
                    latLng, Provider.HERE_MAPS, phone, station.isPreferredPartner(), operator,
                    chargingOptions, paymentMethods, authenticationMethods);
        }

        return null;
    }

    /**
     * A dealer is accepted only when its primary street address can be formatted. Unlike
     * toChargingStation, this method does not check the id, name or coordinates for null, and the
     * booking engine is optional.
     */
    @Nullable
    private Dealer toDealer(@NonNull DealerSearchResponse.Dealer srcDealer) {
        String address = addressFormatter.formatLocation(srcDealer.getPrimaryStreetAddress());
        if (address != null) {

            BookingEngine bookingEngine = null;
            if (srcDealer.getBookingEngineData() != null &&
                    srcDealer.getBookingEngineData().getBookingEngine() != null) {
                // The switch on the string is exact and case-sensitive: cdk_uk maps to Direct, oas
                // to Phone, email to Online, xtime to Unknown, and thirdparty to ThirdParty with
                // the URL from the engine data. Any other string leaves bookingEngine null.
                switch (srcDealer.getBookingEngineData().getBookingEngine()) {
                    case "cdk_uk":
                        bookingEngine = BookingEngine.Direct.INSTANCE;
                        break;

                    case "oas":
                        bookingEngine = BookingEngine.Phone.INSTANCE;
                        break;

                    case "email":
                        bookingEngine = BookingEngine.Online.INSTANCE;
                        break;

                    case "xtime":
                        bookingEngine = BookingEngine.Unknown.INSTANCE;
                        break;

                    case "thirdparty":
                        bookingEngine = new BookingEngine.ThirdParty(
                                srcDealer.getBookingEngineData().getEngineData().getUrl());
                        break;
                }
            }

            // The phone number is formatted for the device's country code, as it is for charging
            // stations.
            return new Dealer(srcDealer.getId(), srcDealer.getName(), address,
                    srcDealer.getLatLng(), Provider.HERE_MAPS,
                    srcDealer.isPreferredMarketAssociation(), srcDealer.isPreferredDealer(),
                    PhoneNumberFormatter.formatNationalNumber(srcDealer.getPrimaryPhoneNumber(),
                            localeProvider.getCountryCode()), bookingEngine);
        }
        return null;
    }

    /**
     * Copies the destination fields one to one. The provider comes from getProvider, so an
     * unmapped engine type fails the whole conversion.
     */
    @NonNull
    private FuelStation toFuelStation(@NonNull GasStationDestination destination) {
        return new FuelStation(destination.getDestinationId(), destination.getDestinationName(),
                destination.getDestinationAddress(), destination.getDestinationCoordinates(),
                getProvider());
    }

    @NonNull
    private Parking toParkingStation(@NonNull ParkingDestination destination) {
        return new Parking(destination.getDestinationId(), destination.getDestinationName(),
                destination.getDestinationAddress(), destination.getDestinationCoordinates(),
                getProvider());
    }

    /**
     * Replaces each missing filter list with an empty one, so storage never receives a null list.
     * Lists that are present are passed on as they are.
     */
    @NonNull
    private ChargingStationAvailableFilters toAvailableFilters(
            @NonNull ChargingStationNetworkResponse.AvailableFilters filters) {
        List<String> operators = filters.getOperators();
        List<String> providers = filters.getProviders();
        List<String> paymentMethods = filters.getPaymentMethods();
        List<ChargingStationFilters.Connector> connectors = filters.getConnectors();
        List<String> accessTypes = filters.getAccessTypes();
        List<String> authenticationMethods = filters.getAuthenticationMethods();
        List<String> availability = filters.getAvailability();

        return new ChargingStationAvailableFilters(operators != null ? operators :
                Collections.emptyList(), providers != null ? providers : Collections.emptyList(),
                paymentMethods != null ? paymentMethods : Collections.emptyList(),
                connectors != null ? connectors : Collections.emptyList(),
                accessTypes != null ? accessTypes : Collections.emptyList(),
                authenticationMethods != null ? authenticationMethods : Collections.emptyList(),
                availability != null ? availability : Collections.emptyList());
    }

    /**
     * Checks age first, then distance and parameters. Example: an entry stamped at 0 ms and
     * checked at 600001 ms has a difference above 600000 and is cleared, while at exactly 600000
     * ms it still counts as fresh. Only expiry clears searchCache; a fresh entry that is too far
     * away or has another term stays cached until a fetch replaces it. Because the check uses
     * Objects.equals, a null search term matches a cached null term.
     */
    private boolean isCacheValid(@Nullable CacheResult cacheResult, @NonNull LatLng targetLatLng,
            @Nullable Object extraParams) {
        if (cacheResult == null) {
            return false;
        }

        // entries older than ten minutes are dropped
        if (dateFactory.getNow().getTime() - cacheResult.getTimestamp().getTime() > (1000 * 600)) {
            searchCache.set(null);
            return false;
        }

        // The cache is reused only when the new target lies within 50 of the cached target (in the
        // unit DistanceKt.distanceBetween returns) and the extra params are equal; for dealers
        // they are the search term.
        return DistanceKt.distanceBetween(targetLatLng,
                       cacheResult.getQuery().getTargetLatLng(),
                       latLngDistanceCalculator) <= 50 && Objects
                       .equals(extraParams, cacheResult.getQuery().getExtraParams());
    }

    /**
     * These four loggers write at debug level and rely on each list's toString for the content.
     */
    private void logDealers(@NonNull List<Dealer> dealers) {
        logger.debug("find dealers result: " + dealers);
    }

    private void logChargingStations(@NonNull List<ChargingStation> chargingStations) {
        logger.debug("find charging stations result: " + chargingStations);
    }

    private void logFuelStations(@NonNull List<FuelStation> fuelStations) {
        logger.debug("find fuel result: " + fuelStations);
    }

    private void logParkingStations(@NonNull List<Parking> parkingStations) {
        logger.debug("find parking result: " + parkingStations);
    }

    /**
     * Cache key made of a target position and an extra parameter of any type. isCacheValid
     * compares these parts itself, with a distance tolerance, instead of calling equals.
     */
    private static final class SearchQuery<T> {
        @NonNull
        private final LatLng targetLatLng;

        @Nullable
        private final T extraParams;

        SearchQuery(@NonNull LatLng targetLatLng, @Nullable T extraParams) {
            this.targetLatLng = targetLatLng;
            this.extraParams = extraParams;
        }

        @NonNull
        LatLng getTargetLatLng() {
            return targetLatLng;
        }

        @Nullable
        T getExtraParams() {
            return extraParams;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SearchQuery)) {
                return false;
            }
            SearchQuery that = (SearchQuery) o;

            // Equality is exact on both parts, with no distance tolerance.
            return Objects.equals(targetLatLng, that.targetLatLng) && Objects
                    .equals(extraParams, that.extraParams);
        }

        @Override
        public int hashCode() {
            // Computes 31 * hash(target) + hash(extraParams), using 0 for a null part, in line
            // with equals. For example, hashes 2 and 5 give 2 * 31 + 5 = 67.
            int result = (targetLatLng != null ? targetLatLng.hashCode() : 0) * 31;
            return result + (extraParams != null ? extraParams.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "SearchQuery(" +
                    "targetLatLng=" + targetLatLng +
                    ", extraParams=" + extraParams +
                    ")";
        }
    }

    /**
     * Snapshot of one dealer fetch: the items, the query that produced them, and the fetch time
     * used for expiry. T is bounded by Place, so only lists of places can be stored.
     */
    private static final class CacheResult<T extends Place, S> {
        @NonNull
        private final List<T> items;

        @NonNull
        private final SearchQuery<S> query;

        @NonNull
        private final Date timestamp;

        CacheResult(@NonNull List<T> items, @NonNull SearchQuery<S> query,
                @NonNull Date timestamp) {
            this.items = items;
            this.query = query;
            this.timestamp = timestamp;
        }

        @NonNull
        List<T> getItems() {
            return items;
        }

        @NonNull
        SearchQuery<S> getQuery() {
            return query;
        }

        @NonNull
        Date getTimestamp() {
            return timestamp;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CacheResult)) {
                return false;
            }
            CacheResult that = (CacheResult) o;
            // Two results are equal only when the items, the query and the timestamp all match.
            return Objects.equals(items, that.items) && Objects.equals(query, that.query) && Objects
                    .equals(timestamp, that.timestamp);
        }

        @Override
        public int hashCode() {
            // Computes ((hash(items) * 31 + hash(query)) * 31) + hash(timestamp). For example,
            // hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
            int result = (items != null ? items.hashCode() : 0) * 31;
            result = (result + (query != null ? query.hashCode() : 0)) * 31;
            return result + (timestamp != null ? timestamp.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "CacheResult(" + "items=" + items + ", query=" + query + ", timestamp=" +
                    timestamp + ")";
        }
    }
}
