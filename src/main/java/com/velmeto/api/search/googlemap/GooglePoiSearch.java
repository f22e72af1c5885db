/*
 * Implements IBMWPoiSearch for the Google package by keeping a context and two listeners set at
 * construction. Both request methods have empty bodies, so neither the input-tips nor the
 * POI-search listener is ever called from this class.
 */
package com.velmeto.api.search.googlemap;

import android.content.Context;

import com.velmeto.api.search.IBMWPoiSearch;
import com.velmeto.api.search.OnBMWInputTipsListener;
import com.velmeto.api.search.OnBMWPoiSearchListener;

public class GooglePoiSearch implements IBMWPoiSearch {
    private OnBMWPoiSearchListener onBMWPoiSearchListener;
    private OnBMWInputTipsListener onBMWInputTipsListener;
    private Context context;

    /**
     * Only stores the three arguments; none are checked for null, and no listener can be replaced
     * after construction.
     */
    public GooglePoiSearch(Context context, OnBMWPoiSearchListener onPoiSearchListener, OnBMWInputTipsListener onBMWInputTipsListener) {
        this.context = context;
        this.onBMWPoiSearchListener = onPoiSearchListener;
        this.onBMWInputTipsListener = onBMWInputTipsListener;
    }

    @Override
    public void requestInputTipsAsyn(String keyWord, String city) {

    }

    @Override
    public void searchPOIAsyn(String keyWord, String city) {

    }
}
