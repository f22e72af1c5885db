/*
 * Holds the static construction methods that the injection factories call to build the
 * points-of-interest objects. createPoiDataSource yields the converter that both
 * createPoiSearchService and createPoiRepository take, and createPoiSearchService yields the
 * SearchEngine that createPoiRepository wraps. A full graph is therefore built converter first,
 * then search engine, then service. Configuration comes from Android string resources: a Places
 * API key, the map-type flag and the application brand. createDealersService stands apart and
 * builds a DefaultDealerGateway from dealer, vehicle, login and locale inputs.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.auto_navi_places.IAutoNaviPlacesApi;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.xtime.models.XTimeUrlRequest;
import de.torvatec.connected.lib.apis.google_places.IGooglePlacesApi;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.dealers.DefaultDealerGateway;
import de.torvatec.connected.lib.dealers.api.DealersApi;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage;
import de.torvatec.connected.lib.points_of_interest.model.converter.DefaultPoiConverter;
import de.torvatec.connected.lib.points_of_interest.model.converter.PoiConverter;
import de.torvatec.connected.lib.points_of_interest.service.PoiService;
import de.torvatec.connected.lib.points_of_interest.service.PoiServiceImpl;
import de.torvatec.connected.lib.points_of_interest.service.engine.PlacesSearchEngine;
import de.torvatec.connected.lib.points_of_interest.service.engine.SearchEngine;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public class PointsOfInterestModule {


    /**
     * Each call constructs a new DefaultPoiConverter, so callers share one converter only if they
     * share the returned object.
     */
    public static PoiConverter createPoiDataSource(DateProvider dateProvider,
        AddressFormatter addressFormatter,
        LocaleProvider localeProvider) {
        return new DefaultPoiConverter(dateProvider, addressFormatter, localeProvider);
    }

    public static SearchEngine createPoiSearchService(IGooglePlacesApi googlePlacesApi,
        IAutoNaviPlacesApi autoNaviPlacesApi,
        PoiConverter poiDataSource,
        Resources resources) {
        // The key is read from Resources on every call and handed to the engine as read.
        final String apiKey =
            resources.getString(ResourceIds.StringResources.PLACES_HTTP_API_KEY);
        // selectSearchEngine runs as part of this constructor call, so the map-type flag is also
        // read afresh for each new engine.
        return new PlacesSearchEngine(googlePlacesApi, autoNaviPlacesApi,
            selectSearchEngine(resources), poiDataSource, apiKey);
    }

    public static PoiService createPoiRepository(final SearchEngine searchEngine,
        final IMapGatewayApi mapGatewayApi,
        final DealersApi dealersApi,
        final PoiConverter poiDataSource,
        final ChargingFilterStorage chargingFilterStorage,
        final Resources resources,
        final RequestHeaderSource requestHeaderSource) {
        // The brand is a resource string passed to PoiServiceImpl as is; the searchEngine and
        // poiDataSource arguments are also passed through unchanged.
        final String brand =
            resources.getString(ResourceIds.StringResources.APPLICATION_BRAND);
        return new PoiServiceImpl(searchEngine, mapGatewayApi, dealersApi,
            poiDataSource, chargingFilterStorage,
            brand, requestHeaderSource);
    }

    public static DealerGateway createDealersService(final RequestHeaderSource requestHeaderSource,
        final VehicleRepository vehicleRepositry,
        final LoginState loginStateController,
        final LocaleProvider localeProvider,
        final DealersApi dealersApi) {
        // A new XTimeUrlRequest.Companion is created for each gateway; none is shared between
        // gateways.
        XTimeUrlRequest.Companion requestGazelleUrl =
            new XTimeUrlRequest.Companion();
        return new DefaultDealerGateway(requestHeaderSource, vehicleRepositry, loginStateController,
            localeProvider, dealersApi, requestGazelleUrl);
    }

    // Google Places only for the Google map flavour, AutoNavi for every other map type.
    private static de.torvatec.connected.lib.points_of_interest.search_engine.PlacesSearchEngine selectSearchEngine(Resources resources) {
        final String mapSearchEngine =
            resources.getString(ResourceIds.StringResources.MAP_TYPE_FLAG_NAME);
        // The match is exact and case-sensitive, so "Google_Map" also selects AutoNavi; calling
        // equals on the literal makes a null flag select AutoNavi instead of throwing. The fully
        // qualified type is needed because the simple name PlacesSearchEngine already refers to
        // the imported engine class.
        return ("google_map".equals(mapSearchEngine)) ? de.torvatec.connected.lib.points_of_interest.search_engine.PlacesSearchEngine.GOOGLE_PLACES_SEARCH_ENGINE
            : de.torvatec.connected.lib.points_of_interest.search_engine.PlacesSearchEngine.AUTO_NAVI_PLACES_SEARCH_ENGINE;
    }

}
