/*
 * Picks the IGeoCoder implementation from the API type stored for the context. It either throws or
 * returns a new GoogleGeoCoder, so it never returns null.
 */
package com.velmeto.api.services;

import android.content.Context;

import com.velmeto.api.Constants;
import com.velmeto.api.maps.util.VelmeToAPIUtil;
import com.velmeto.api.services.autonavimap.AutoNaviMapNotSupportedException;
import com.velmeto.api.services.googlemap.GoogleGeoCoder;

public class GeoCoderFactory {
    public static IGeoCoder generateGeoCoder(Context context) {
        // API type 1 selects AutoNavi Maps
        if (VelmeToAPIUtil.getVelmeToAPIType(context) == Constants.AUTONAVI_MAP_TYPE)
            throw new AutoNaviMapNotSupportedException();
        else
            return new GoogleGeoCoder(context);
    }
}
