/*
 * Entry point for POI keyword search and input tips. The constructor checks the configured map
 * type and creates a GooglePoiSearch holding both listeners. Both request methods then pass their
 * arguments straight to it, and results arrive through those listeners.
 */
package com.velmeto.api.search;

import android.content.Context;

import com.velmeto.api.Constants;
import com.velmeto.api.maps.util.VelmeToAPIUtil;
import com.velmeto.api.search.googlemap.GooglePoiSearch;
import com.velmeto.api.services.autonavimap.AutoNaviMapNotSupportedException;

public class POISearchManager {
	
	/**
	 * Set only in the constructor, so a constructed manager always has a backend.
	 */
	private IBMWPoiSearch poiSearch;

	public POISearchManager(Context context,
			OnBMWPoiSearchListener poiSearchListener,
    		OnBMWInputTipsListener inputTipsListener) {
		// AutoNavi maps are not supported
		if (VelmeToAPIUtil.getVelmeToAPIType(context) == Constants.AUTONAVI_MAP_TYPE) {
			throw new AutoNaviMapNotSupportedException();
		}
		poiSearch = new GooglePoiSearch(context, poiSearchListener, inputTipsListener);
	}
	
	public void searchPOIAsyn(String word, String location) {
		poiSearch.searchPOIAsyn(word, location);
	}
	
	public void requestInputTipsAsyn(String word, String location) {
		poiSearch.requestInputTipsAsyn(word, location);
	}

}
