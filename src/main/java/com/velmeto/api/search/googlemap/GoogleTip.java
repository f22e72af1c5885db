/*
 * Implements ITip for the Google package with every accessor returning null, so a caller gets no
 * name, district, id, address, point or adcode and must handle null.
 */
package com.velmeto.api.search.googlemap;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.search.ITip;

public class GoogleTip implements ITip {
    @Override
    public String getTipName() {
        return null;
    }

    @Override
    public String getDistrict() {
        return null;
    }

    @Override
    public String getPoiID() {
        return null;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public LatLng getTipPoint() {
        return null;
    }

    @Override
    public String getAdcode() {
        return null;
    }
}
