/*
 * Supplies the SearchEngine used for place lookups. get() collects the Google Places and AutoNavi
 * Places APIs, the POI converter and Android Resources from their Providers and passes them to
 * PointsOfInterestModule.createPoiSearchService. That method reads the Places API key and the
 * map-type flag from Resources and builds a new PlacesSearchEngine around both APIs, with one of
 * them selected by the flag. Because a new engine is built per call, each get() also rereads those
 * resource strings.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import de.torvatec.connected.lib.apis.auto_navi_places.IAutoNaviPlacesApi;
import de.torvatec.connected.lib.apis.google_places.IGooglePlacesApi;
import de.torvatec.connected.lib.points_of_interest.model.converter.PoiConverter;
import de.torvatec.connected.lib.points_of_interest.service.engine.SearchEngine;
import javax.inject.Provider;

public final class PoiSearchServiceFactory implements Factory<SearchEngine> {
  private final Provider<IGooglePlacesApi> googlePlacesProvider;

  private final Provider<IAutoNaviPlacesApi> autoNaviPlacesProvider;

  private final Provider<PoiConverter> poiDataSourceProvider;

  private final Provider<Resources> resourcesProvider;

  public PoiSearchServiceFactory(
      Provider<IGooglePlacesApi> googlePlacesProvider,
      Provider<IAutoNaviPlacesApi> autoNaviPlacesProvider,
      Provider<PoiConverter> poiDataSourceProvider,
      Provider<Resources> resourcesProvider) {
    // The asserts apply only when assertions are enabled; otherwise a null Provider is kept until
    // get() calls it.
    assert googlePlacesProvider != null;
    this.googlePlacesProvider = googlePlacesProvider;
    assert autoNaviPlacesProvider != null;
    this.autoNaviPlacesProvider = autoNaviPlacesProvider;
    assert poiDataSourceProvider != null;
    this.poiDataSourceProvider = poiDataSourceProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SearchEngine get() {
    SearchEngine provided =
        PointsOfInterestModule.createPoiSearchService(
            googlePlacesProvider.get(),
            autoNaviPlacesProvider.get(),
            poiDataSourceProvider.get(),
            resourcesProvider.get());
    // Rejects a null result from the module with a NullPointerException instead of returning it.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchEngine> create(
      Provider<IGooglePlacesApi> googlePlacesProvider,
      Provider<IAutoNaviPlacesApi> autoNaviPlacesProvider,
      Provider<PoiConverter> poiDataSourceProvider,
      Provider<Resources> resourcesProvider) {
    return new PoiSearchServiceFactory(
        googlePlacesProvider, autoNaviPlacesProvider, poiDataSourceProvider, resourcesProvider);
  }
}
