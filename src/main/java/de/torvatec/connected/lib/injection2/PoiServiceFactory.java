/*
 * Supplies an AppointmentSearchPresenter by calling createPoiService on a stored PoiModule with
 * values pulled from six providers on each get(). Its StationSearchService input is the same type
 * that PoiRepositoryFactory supplies. Nothing is cached, and every get() requests a new value from
 * each provider.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.appointments.search.AppointmentSearchPresenter;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.dealers.PreferredDealerProvider;
import de.torvatec.connected.lib.dealers2.StationSearchService;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.points_of_interest.service.PoiService;
import javax.inject.Provider;

public final class PoiServiceFactory
  implements Factory<AppointmentSearchPresenter>
{
  private final Provider<DateProvider> dateFactoryProvider;
  private final Provider<PreferredDealerProvider> dealerServiceProvider;
  private final Provider<JourneyRepository> journeyProvider;
  /**
   * Held directly because createPoiService is an instance method of PoiModule.
   */
  private final PoiModule poiModule;
  private final Provider<StationSearchService> stationSearchServiceProvider;
  /**
   * Supplies the PoiService passed as the searchService argument of createPoiService.
   */
  private final Provider<PoiService> poiSearchProvider;
  private final Provider<LoginState> loginStateProvider;
  
  /**
   * After the module, the parameters follow the order of createPoiService's parameters, which
   * get() relies on when it passes the values along.
   */
  public PoiServiceFactory(PoiModule poiModule, Provider<StationSearchService> stationSearchServiceProvider, Provider<JourneyRepository> journeyProvider, Provider<DateProvider> dateFactoryProvider, Provider<PreferredDealerProvider> dealerServiceProvider, Provider<PoiService> poiSearchProvider, Provider<LoginState> loginStateProvider)
  {
    assert (poiModule != null);
    this.poiModule = poiModule;
    assert (stationSearchServiceProvider != null);
    this.stationSearchServiceProvider = stationSearchServiceProvider;
    assert (journeyProvider != null);
    this.journeyProvider = journeyProvider;
    assert (dateFactoryProvider != null);
    this.dateFactoryProvider = dateFactoryProvider;
    assert (dealerServiceProvider != null);
    this.dealerServiceProvider = dealerServiceProvider;
    assert (poiSearchProvider != null);
    this.poiSearchProvider = poiSearchProvider;
    assert (loginStateProvider != null);
    this.loginStateProvider = loginStateProvider;
  }
  
  /**
   * Returns a new factory on each call, passing the same arguments in the same order.
   */
  public static Factory<AppointmentSearchPresenter> create(PoiModule poiModule, Provider<StationSearchService> stationSearchServiceProvider, Provider<JourneyRepository> journeyProvider, Provider<DateProvider> dateFactoryProvider, Provider<PreferredDealerProvider> dealerServiceProvider, Provider<PoiService> poiSearchProvider, Provider<LoginState> loginStateProvider)
  {
    return new PoiServiceFactory(poiModule, stationSearchServiceProvider, journeyProvider, dateFactoryProvider, dealerServiceProvider, poiSearchProvider, loginStateProvider);
  }
  
  @Override
  public AppointmentSearchPresenter get()
  {
    // createPoiService checks each argument for null before building; this check also rejects a
    // null presenter with a NullPointerException carrying the message.
    return Preconditions.checkNotNull(poiModule.createPoiService(stationSearchServiceProvider.get(), journeyProvider.get(), dateFactoryProvider.get(), dealerServiceProvider.get(), poiSearchProvider.get(), loginStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
