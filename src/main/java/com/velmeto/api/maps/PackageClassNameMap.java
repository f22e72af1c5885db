/*
 * Builds a new HashMap on every call, so a caller may change the result without affecting later
 * calls. The names fall into three groups: base map classes, model classes, and the nested
 * LatLngBounds builder. Each array holds exactly one package name.
 */
package com.velmeto.api.maps;

import java.util.HashMap;
import java.util.Map;

/**
 * The map library classes that the wrappers resolve by name at run time
 * (VelmeToAPIManager.getFullNameByClassName), each with its package per map API type, indexed by
 * Constants.GOOGLE_MAP_TYPE. A key "Outer_Inner" names a nested class; its package entry is the
 * outer class. AutoNavi (type 1) is refused by VelmeToAPIUtil, so no package is listed for it.
 */
public class PackageClassNameMap {

    private static final String GOOGLE_MAPS = "com.google.android.gms.maps";

    private static final String GOOGLE_MAPS_MODEL = GOOGLE_MAPS + ".model";

    public static Map<String, String[]> getPackageClassNameMap() {
        Map<String, String[]> map = new HashMap<>();
        // These names live directly in the base maps package.
        for (String name : new String[]{"CameraUpdate", "CameraUpdateFactory", "Projection", "UiSettings",
                "StreetViewPanorama"}) {
            map.put(name, new String[]{GOOGLE_MAPS});
        }
        // These value and overlay classes live in the model subpackage.
        for (String name : new String[]{"LatLng", "LatLngBounds", "CameraPosition", "VisibleRegion", "Marker",
                "MarkerOptions", "BitmapDescriptor", "BitmapDescriptorFactory", "Circle", "CircleOptions", "Polyline",
                "PolylineOptions", "Polygon", "PolygonOptions", "GroundOverlay", "GroundOverlayOptions", "TileOverlay",
                "TileOverlayOptions", "TileProvider", "UrlTileProvider", "Tile"}) {
            map.put(name, new String[]{GOOGLE_MAPS_MODEL});
        }
        // Follows the Outer_Inner rule: the value names LatLngBounds itself as the package, so the
        // nested Builder is looked up inside that class.
        map.put("LatLngBounds_Builder", new String[]{GOOGLE_MAPS_MODEL + ".LatLngBounds"});
        return map;
    }
}
