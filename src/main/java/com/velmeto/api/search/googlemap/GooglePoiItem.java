/*
 * Implements IPoiItem for the Google search package, but holds no data: every accessor returns
 * null, and getDistance returns 0. A caller that reads a field from this class gets null for each
 * location, text and code value, so it must check for null before using any of them.
 */
package com.velmeto.api.search.googlemap;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.search.IPoiItem;

public class GooglePoiItem implements IPoiItem {
    @Override
    public LatLng getLatLonPoint() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public String getTel() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getBusinessArea() {
        return null;
    }

    @Override
    public String getProvinceName() {
        return null;
    }

    @Override
    public String getProvinceCode() {
        return null;
    }

    @Override
    public String getCityName() {
        return null;
    }

    @Override
    public String getCityCode() {
        return null;
    }

    @Override
    public String getAdName() {
        return null;
    }

    @Override
    public String getAdCode() {
        return null;
    }

    @Override
    public String getPoiId() {
        return null;
    }

    @Override
    public int getDistance() {
        return 0;
    }

    @Override
    public LatLng getEnter() {
        return null;
    }

    @Override
    public LatLng getExit() {
        return null;
    }

    @Override
    public String getDirection() {
        return null;
    }
}
