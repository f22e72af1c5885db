/*
 * Backend contract to which POISearchManager delegates both asynchronous requests.
 */
package com.velmeto.api.search;

public interface IBMWPoiSearch {

	void searchPOIAsyn(String word, String location);

	void requestInputTipsAsyn(String word, String location);
	
}
