/*
 * Supplies a PoiService for dependency injection. get() pulls one instance from each of seven
 * Providers (search engine, map gateway API, dealers API, POI converter, charging filter storage,
 * Android Resources and request header source) and hands them, in that order, to
 * PointsOfInterestModule.createPoiRepository. That module method reads the application brand
 * string from Resources and builds a new PoiServiceImpl, so every get() yields a fresh service,
 * while the Providers decide whether its inputs are shared. The static create method only forwards
 * its arguments to the constructor.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource;
import de.torvatec.connected.lib.dealers.api.DealersApi;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage;
import de.torvatec.connected.lib.points_of_interest.model.converter.PoiConverter;
import de.torvatec.connected.lib.points_of_interest.service.PoiService;
import de.torvatec.connected.lib.points_of_interest.service.engine.SearchEngine;
import javax.inject.Provider;

public final class PoiRepositoryFactory2 implements Factory<PoiService> {
  private final Provider<SearchEngine> poiSearchProvider;

  private final Provider<IMapGatewayApi> mapGatewayProvider;

  private final Provider<DealersApi> dealersProvider;

  private final Provider<PoiConverter> poiDataSourceProvider;

  private final Provider<ChargingFilterStorage> chargingFilterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RequestHeaderSource> requestHeaderSourceProvider;

  public PoiRepositoryFactory2(
      Provider<SearchEngine> poiSearchProvider,
      Provider<IMapGatewayApi> mapGatewayProvider,
      Provider<DealersApi> dealersProvider,
      Provider<PoiConverter> poiDataSourceProvider,
      Provider<ChargingFilterStorage> chargingFilterProvider,
      Provider<Resources> resourcesProvider,
      Provider<RequestHeaderSource> requestHeaderSourceProvider) {
    // Each assert runs only with assertions enabled; with them off, a null Provider is accepted
    // here and shows up as a NullPointerException on the first get().
    assert poiSearchProvider != null;
    this.poiSearchProvider = poiSearchProvider;
    assert mapGatewayProvider != null;
    this.mapGatewayProvider = mapGatewayProvider;
    assert dealersProvider != null;
    this.dealersProvider = dealersProvider;
    assert poiDataSourceProvider != null;
    this.poiDataSourceProvider = poiDataSourceProvider;
    assert chargingFilterProvider != null;
    this.chargingFilterProvider = chargingFilterProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert requestHeaderSourceProvider != null;
    this.requestHeaderSourceProvider = requestHeaderSourceProvider;
  }

  @Override
  public PoiService get() {
    // Java evaluates these arguments left to right, so the Providers are queried in the listed
    // order; an exception from one means the later ones are never asked.
    PoiService provided =
        PointsOfInterestModule.createPoiRepository(
            poiSearchProvider.get(),
            mapGatewayProvider.get(),
            dealersProvider.get(),
            poiDataSourceProvider.get(),
            chargingFilterProvider.get(),
            resourcesProvider.get(),
            requestHeaderSourceProvider.get());
    // A null from the module is rejected with a NullPointerException, so no null PoiService
    // reaches an injection site.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PoiService> create(
      Provider<SearchEngine> poiSearchProvider,
      Provider<IMapGatewayApi> mapGatewayProvider,
      Provider<DealersApi> dealersProvider,
      Provider<PoiConverter> poiDataSourceProvider,
      Provider<ChargingFilterStorage> chargingFilterProvider,
      Provider<Resources> resourcesProvider,
      Provider<RequestHeaderSource> requestHeaderSourceProvider) {
    return new PoiRepositoryFactory2(
        poiSearchProvider,
        mapGatewayProvider,
        dealersProvider,
        poiDataSourceProvider,
        chargingFilterProvider,
        resourcesProvider,
        requestHeaderSourceProvider);
  }
}
