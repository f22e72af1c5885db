/*
 * Builds two search components for points of interest. createPoiRepository assembles a
 * SearchRepositoryImpl exposed as StationSearchService. createPoiService takes such a service,
 * together with journey, date, dealer, POI and login collaborators, and builds an
 * AppointmentSearchPresenter. Both are instance methods, so callers need a PoiModule object, which
 * the factories in this package hold. Every parameter is checked for null through Kotlin's
 * Intrinsics before any object is built.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import kotlin.jvm.internal.Intrinsics;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.appointments.search.AppointmentSearchPresenter;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.distance.DistanceCalculator;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.dealers.PreferredDealerProvider;
import de.torvatec.connected.lib.dealers.api.DealersApi;
import de.torvatec.connected.lib.dealers2.SearchRepositoryImpl;
import de.torvatec.connected.lib.dealers2.StationSearchService;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage;
import de.torvatec.connected.lib.points_of_interest.service.PoiService;
import de.torvatec.connected.lib.points_of_interest.service.engine.SearchEngine;
import de.torvatec.connected.lib.units.LocaleProvider;

public final class PoiModule
{
  /**
   * A null argument makes Intrinsics.checkParameterIsNotNull throw before construction, and the
   * message names the parameter.
   */
  public final AppointmentSearchPresenter createPoiService(StationSearchService poiRepository, JourneyRepository journeyRepository, DateProvider dateFactory, PreferredDealerProvider preferredDealerService, PoiService searchService, LoginState userProfile)
  {
    Intrinsics.checkParameterIsNotNull(poiRepository, "poiRepository");
    Intrinsics.checkParameterIsNotNull(journeyRepository, "journeyRepository");
    Intrinsics.checkParameterIsNotNull(dateFactory, "dateFactory");
    Intrinsics.checkParameterIsNotNull(preferredDealerService, "preferredDealerService");
    Intrinsics.checkParameterIsNotNull(searchService, "searchService");
    Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
    return new AppointmentSearchPresenter(poiRepository, journeyRepository, dateFactory, preferredDealerService, searchService, userProfile);
  }
  
  public final StationSearchService createPoiRepository(SearchEngine searchEngine, IMapGatewayApi mapGatewayApi, DealersApi dealersApi, AddressFormatter addressFormatter, LocaleProvider localeProvider, DateProvider dateFactory, ChargingFilterStorage chargingStationFilterStorage, Resources resources)
  {
    Intrinsics.checkParameterIsNotNull(searchEngine, "searchEngine");
    Intrinsics.checkParameterIsNotNull(mapGatewayApi, "mapGatewayApi");
    Intrinsics.checkParameterIsNotNull(dealersApi, "dealersApi");
    Intrinsics.checkParameterIsNotNull(addressFormatter, "addressFormatter");
    Intrinsics.checkParameterIsNotNull(localeProvider, "localeProvider");
    Intrinsics.checkParameterIsNotNull(dateFactory, "dateFactory");
    Intrinsics.checkParameterIsNotNull(chargingStationFilterStorage, "chargingStationFilterStorage");
    Intrinsics.checkParameterIsNotNull(resources, "resources");
    // The platform distance calculator singleton is used rather than an injected one, so callers
    // cannot replace distance computation through this method's parameters.
    DistanceCalculator distanceCalculator = (DistanceCalculator)DistanceCalculator.PlatformDistance.INSTANCE;
    // The brand string comes from resources and is passed as the last constructor argument; the
    // following check throws if getString returned null.
    String appBrand = resources.getString(R.string.APPLICATION_BRAND);
    Intrinsics.checkExpressionValueIsNotNull(appBrand, "resources.getString(R.string.APPLICATION_BRAND)");
    // The argument order must match SearchRepositoryImpl's constructor: the distance calculator
    // and the brand go after the filter storage.
    return (StationSearchService)new SearchRepositoryImpl(searchEngine, mapGatewayApi, dealersApi, addressFormatter, localeProvider, dateFactory, chargingStationFilterStorage, distanceCalculator, appBrand);
  }
}
