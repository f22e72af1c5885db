/*
 * Implements IPoiResult for the Google package; getPois and getSearchSuggestionKeywords both
 * return null rather than empty lists.
 */
package com.velmeto.api.search.googlemap;

import com.velmeto.api.search.IPoiResult;

import java.util.List;

public class GooglePoiResult implements IPoiResult {

    @Override
    public List<GooglePoiItem> getPois() {
        return null;
    }

    @Override
    public List<String> getSearchSuggestionKeywords() {
        return null;
    }
}
