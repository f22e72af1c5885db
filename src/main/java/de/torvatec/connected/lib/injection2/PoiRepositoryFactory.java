/*
 * Supplies a StationSearchService by delegating to a PoiModule instance. The constructor stores
 * the module and eight providers, and get() resolves every provider and calls createPoiRepository
 * with the results. The module is held directly rather than through a provider, so every call on
 * one factory uses that same module object. No result is cached, so each get() returns what
 * createPoiRepository builds from newly fetched dependencies, which in that method is a new
 * SearchRepositoryImpl.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.dealers.api.DealersApi;
import de.torvatec.connected.lib.dealers2.StationSearchService;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage;
import de.torvatec.connected.lib.points_of_interest.service.engine.SearchEngine;
import de.torvatec.connected.lib.units.LocaleProvider;
import javax.inject.Provider;

public final class PoiRepositoryFactory
  implements Factory<StationSearchService>
{
  private final Provider<AddressFormatter> addressFormatterProvider;
  private final Provider<DateProvider> dateFactoryProvider;
  private final Provider<DealersApi> dealersApiProvider;
  private final Provider<IMapGatewayApi> mapGatewayApiProvider;
  /**
   * Kept as a plain reference, not a Provider, because createPoiRepository is an instance method.
   */
  private final PoiModule poiModule;
  private final Provider<SearchEngine> searchEngineProvider;
  private final Provider<ChargingFilterStorage> stationFilterStorageProvider;
  /**
   * Unlike the other fields this name lacks the Provider suffix, yet it still holds a Provider of
   * LocaleProvider.
   */
  private final Provider<LocaleProvider> localeProvider;
  private final Provider<Resources> resourcesProvider;
  
  /**
   * These assertions apply only when the JVM runs with assertions enabled; otherwise a null
   * argument shows up later as a NullPointerException in get().
   */
  public PoiRepositoryFactory(PoiModule poiModule, Provider<SearchEngine> searchEngineProvider, Provider<IMapGatewayApi> mapGatewayApiProvider, Provider<DealersApi> dealersApiProvider, Provider<AddressFormatter> addressFormatterProvider, Provider<LocaleProvider> localeProvider, Provider<DateProvider> dateFactoryProvider, Provider<ChargingFilterStorage> stationFilterStorageProvider, Provider<Resources> resourcesProvider)
  {
    assert (poiModule != null);
    this.poiModule = poiModule;
    assert (searchEngineProvider != null);
    this.searchEngineProvider = searchEngineProvider;
    assert (mapGatewayApiProvider != null);
    this.mapGatewayApiProvider = mapGatewayApiProvider;
    assert (dealersApiProvider != null);
    this.dealersApiProvider = dealersApiProvider;
    assert (addressFormatterProvider != null);
    this.addressFormatterProvider = addressFormatterProvider;
    assert (localeProvider != null);
    this.localeProvider = localeProvider;
    assert (dateFactoryProvider != null);
    this.dateFactoryProvider = dateFactoryProvider;
    assert (stationFilterStorageProvider != null);
    this.stationFilterStorageProvider = stationFilterStorageProvider;
    assert (resourcesProvider != null);
    this.resourcesProvider = resourcesProvider;
  }
  
  public static Factory<StationSearchService> create(PoiModule poiModule, Provider<SearchEngine> searchEngineProvider, Provider<IMapGatewayApi> mapGatewayApiProvider, Provider<DealersApi> dealersApiProvider, Provider<AddressFormatter> addressFormatterProvider, Provider<LocaleProvider> localeProvider, Provider<DateProvider> dateFactoryProvider, Provider<ChargingFilterStorage> stationFilterStorageProvider, Provider<Resources> resourcesProvider)
  {
    return new PoiRepositoryFactory(poiModule, searchEngineProvider, mapGatewayApiProvider, dealersApiProvider, addressFormatterProvider, localeProvider, dateFactoryProvider, stationFilterStorageProvider, resourcesProvider);
  }
  
  @Override
  public StationSearchService get()
  {
    // Provider values are fetched in the order of createPoiRepository's parameters; that method
    // rejects null arguments itself, and this check rejects a null result with a
    // NullPointerException.
    return Preconditions.checkNotNull(poiModule.createPoiRepository(searchEngineProvider.get(), mapGatewayApiProvider.get(), dealersApiProvider.get(), addressFormatterProvider.get(), localeProvider.get(), dateFactoryProvider.get(), stationFilterStorageProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
