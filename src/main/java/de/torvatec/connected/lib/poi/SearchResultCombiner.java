/*
 * Joins a search result with a collection of favorite ids into a Loaded search outcome, tagged
 * with the request given at construction. As an RxJava BiFunction, it merges one value from each
 * of two sources on each call, passing both through unchanged.
 */
package de.torvatec.connected.lib.poi;

import io.reactivex.functions.BiFunction;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

final class SearchResultCombiner implements BiFunction {
  SearchResultCombiner(PoiSearchRequest poiSearchRequest) {
    this.searchRequest = poiSearchRequest;
  }

  @Override
  public Object apply(Object searchResult, Object favoriteIds) {
    // Raw arguments are cast here, so a wrong type fails with a ClassCastException before combine
    // runs.
    return combine((PoiSearchResult) searchResult, (Collection) favoriteIds);
  }

  public final BaseSearchPresenter.SearchOutcome combine(PoiSearchResult searchResult, Collection favoriteIds) {
    Intrinsics.checkParameterIsNotNull(searchResult, "searchResult");
    Intrinsics.checkParameterIsNotNull(favoriteIds, "favoriteIds");
    return (BaseSearchPresenter.SearchOutcome) new BaseSearchPresenter.SearchOutcome.Loaded<>(this.searchRequest, searchResult, favoriteIds);
  }

  final PoiSearchRequest searchRequest;
}
