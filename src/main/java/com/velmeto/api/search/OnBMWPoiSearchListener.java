/*
 * Callback for POI search results, either a whole result or a single item, each with an rCode.
 */
package com.velmeto.api.search;

public interface OnBMWPoiSearchListener {

	void onPoiSearched(IPoiResult result, int rCode);

    void onPoiItemSearched(IPoiItem item, int rCode);
}
