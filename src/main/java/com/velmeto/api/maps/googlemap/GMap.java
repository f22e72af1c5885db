/*
 * Adapts a Google Maps SDK GoogleMap to the library's VelmeTo API, unwrapping arguments on the way
 * in and wrapping results on the way out. Each add method casts the option wrapper's getInstance()
 * to the matching SDK options type, passes it to the map, and wraps the returned SDK object in a
 * new library model object. Each listener setter installs an anonymous SDK listener that turns SDK
 * values (markers, camera positions, coordinates) back into library types before calling the
 * caller's listener. Marker event listeners resolve markers through the stored wrappers instead of
 * building new ones.
 */
package com.velmeto.api.maps.googlemap;

import android.location.Location;
import android.view.View;

import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdate;
import com.velmeto.api.maps.LocationSource;
import com.velmeto.api.maps.Projection;
import com.velmeto.api.maps.UiSettings;
import com.velmeto.api.maps.model.CameraPosition;
import com.velmeto.api.maps.model.Circle;
import com.velmeto.api.maps.model.CircleOptions;
import com.velmeto.api.maps.model.GroundOverlay;
import com.velmeto.api.maps.model.GroundOverlayOptions;
import com.velmeto.api.maps.model.MarkerOptions;
import com.velmeto.api.maps.model.Polygon;
import com.velmeto.api.maps.model.PolygonOptions;
import com.velmeto.api.maps.model.Polyline;
import com.velmeto.api.maps.model.PolylineOptions;
import com.velmeto.api.maps.model.TileOverlay;
import com.velmeto.api.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;

/**
 * Wraps a GoogleMap behind the VelmeTo interface. markerMap links each Google marker to the wrapper
 * returned by addMarker, so listeners get back the same object the caller holds.
 */
public class GMap extends VelmeTo {

    private final GoogleMap gMap;
    /**
     * Only addMarker fills this map and only clear() empties it. Lookups rely on the Marker the
     * SDK passes to a listener having equals and hashCode that match the one addMarker stored. A
     * marker with no entry resolves to null.
     */
    private final HashMap<Marker, com.velmeto.api.maps.model.Marker> markerMap;

    public GMap(GoogleMap gMap) {
        this.gMap = gMap;
        markerMap = new HashMap<>();
    }

    @Override
    public Circle addCircle(CircleOptions options) {
        // Throws ClassCastException if options does not wrap an SDK CircleOptions. The same cast
        // rule holds for every add method and camera call below.
        com.google.android.gms.maps.model.Circle circle = gMap.addCircle((com.google.android.gms.maps.model.CircleOptions) options.getInstance());
        Circle result = new Circle();
        result.setInstance(circle);
        return result;
    }

    @Override
    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        com.google.android.gms.maps.model.GroundOverlay gGroundOverlay = gMap.addGroundOverlay((com.google.android.gms.maps.model.GroundOverlayOptions) options.getInstance());
        GroundOverlay result = new GroundOverlay();
        result.setInstance(gGroundOverlay);
        return result;
    }

    @Override
    public com.velmeto.api.maps.model.Marker addMarker(MarkerOptions options) {
        // The put must happen here because the marker listeners only read markerMap and never
        // insert into it. A marker added to the SDK map by any other route reaches them as null.
        Marker marker = gMap.addMarker((com.google.android.gms.maps.model.MarkerOptions) options.getInstance());
        com.velmeto.api.maps.model.Marker result = new com.velmeto.api.maps.model.Marker();
        result.setInstance(marker);
        markerMap.put(marker, result);
        return result;
    }

    @Override
    public Polygon addPolygon(PolygonOptions options) {
        com.google.android.gms.maps.model.Polygon polygon = gMap.addPolygon((com.google.android.gms.maps.model.PolygonOptions) options.getInstance());
        Polygon result = new Polygon();
        result.setInstance(polygon);
        return result;
    }

    @Override
    public Polyline addPolyline(PolylineOptions options) {
        com.google.android.gms.maps.model.Polyline polyline = gMap.addPolyline((com.google.android.gms.maps.model.PolylineOptions) options.getInstance());
        Polyline result = new Polyline();
        result.setInstance(polyline);
        return result;
    }

    @Override
    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        // Builds the result through the TileOverlay constructor rather than setInstance, unlike
        // the other add methods.
        com.google.android.gms.maps.model.TileOverlayOptions realOptions = (com.google.android.gms.maps.model.TileOverlayOptions) options.getInstance();
        com.google.android.gms.maps.model.TileOverlay realTileOverlay = gMap.addTileOverlay(realOptions);
        return new TileOverlay(realTileOverlay);
    }

    @Override
    public void animateCamera(CameraUpdate update) {
        gMap.animateCamera((com.google.android.gms.maps.CameraUpdate) update.getInstance());
    }

    @Override
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        // A null callback goes to the SDK as null instead of being wrapped. Otherwise onFinish and
        // onCancel are relayed unchanged to the caller's callback.
        if (callback != null) {
            GoogleMap.CancelableCallback realCallback = new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    callback.onFinish();
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }
            };
            gMap.animateCamera((com.google.android.gms.maps.CameraUpdate) update.getInstance(), realCallback);
        } else {
            gMap.animateCamera((com.google.android.gms.maps.CameraUpdate) update.getInstance(), null);
        }
    }

    @Override
    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        if (callback != null) {
            GoogleMap.CancelableCallback realCallback = new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    callback.onFinish();
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }
            };
            // The long duration is narrowed to int, so values above Integer.MAX_VALUE wrap:
            // 3000000000 ms becomes -1294967296.
            gMap.animateCamera((com.google.android.gms.maps.CameraUpdate) update.getInstance(), (int) durationMs, realCallback);
        } else {
            gMap.animateCamera((com.google.android.gms.maps.CameraUpdate) update.getInstance(), (int) durationMs, null);
        }
    }

    @Override
    public void clear() {
        // Both steps are needed. The SDK call removes the drawn markers, and emptying markerMap
        // drops the wrappers of those removed markers, so later lookups see only markers added
        // since.
        gMap.clear();
        markerMap.clear();
    }

    @Override
    public CameraPosition getCameraPosition() {
        // Builds a fresh CameraPosition wrapper on each call, so two calls give distinct objects
        // for the same camera state.
        return new CameraPosition(gMap.getCameraPosition());
    }


    @Override
    public int getMapType() {
        return gMap.getMapType();
    }

    @Override
    public float getMaxZoomLevel() {
        return gMap.getMaxZoomLevel();
    }

    @Override
    public float getMinZoomLevel() {
        return gMap.getMinZoomLevel();
    }

    @Override
    public Location getMyLocation() {
        return gMap.getMyLocation();
    }

    @Override
    public Projection getProjection() {
        // Each call wraps the SDK's current projection in a new Projection instead of caching one.
        Projection projection = new Projection();
        projection.setInstance(gMap.getProjection());
        return projection;
    }

    @Override
    public UiSettings getUiSettings() {
        // The new UiSettings gets the SDK settings object through setInstance, which its
        // reflective getters and setters need before any use.
        UiSettings uiSettings = new UiSettings();
        uiSettings.setInstance(gMap.getUiSettings());
        return uiSettings;
    }

    public boolean isIndoorEnabled() {
        return gMap.isIndoorEnabled();
    }

    @Override
    public boolean isMyLocationEnabled() {
        return gMap.isMyLocationEnabled();
    }

    @Override
    public boolean isTrafficEnabled() {
        return gMap.isTrafficEnabled();
    }

    @Override
    public void moveCamera(CameraUpdate update) {
        gMap.moveCamera((com.google.android.gms.maps.CameraUpdate) update.getInstance());
    }

    @Override
    public boolean setIndoorEnabled(boolean enabled) {
        return gMap.setIndoorEnabled(enabled);
    }

    @Override
    public void setInfoWindowAdapter(final InfoWindowAdapter adapter) {
        // Each callback builds a new Marker wrapper around the SDK marker instead of looking it up
        // in markerMap, so the adapter receives an object distinct from the one addMarker
        // returned. Whatever View the adapter returns, including null, goes straight back to the
        // SDK.
        GoogleMap.InfoWindowAdapter realAdapter = new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return adapter.getInfoWindow(new com.velmeto.api.maps.model.Marker(marker));
            }

            @Override
            public View getInfoContents(Marker marker) {
                return adapter.getInfoContents(new com.velmeto.api.maps.model.Marker(marker));
            }
        };
        gMap.setInfoWindowAdapter(realAdapter);
    }

    @Override
    public void setLocationSource(final LocationSource source) {
        // This is a two-way adapter. The SDK activates the wrapper with its own listener, which is
        // wrapped in a library listener and handed to source. Locations that source reports pass
        // back to the SDK untouched, and deactivate is forwarded as is.
        com.google.android.gms.maps.LocationSource realSource = new com.google.android.gms.maps.LocationSource() {
            @Override
            public void activate(final com.google.android.gms.maps.LocationSource.OnLocationChangedListener realListener) {
                source.activate(new LocationSource.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        realListener.onLocationChanged(location);
                    }
                });
            }

            @Override
            public void deactivate() {
                source.deactivate();
            }
        };
        gMap.setLocationSource(realSource);
    }

    @Override
    public void setMapType(int type) {
        gMap.setMapType(type);
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        gMap.setMyLocationEnabled(enabled);
    }

    @Override
    public void setOnCameraChangeListener(final OnCameraChangeListener listener) {
        GoogleMap.OnCameraChangeListener realListener = new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(com.google.android.gms.maps.model.CameraPosition cameraPosition) {
                listener.onCameraChange(new CameraPosition(cameraPosition));
            }
        };
        // A null listener is passed as null, which removes any SDK camera listener. A non-null
        // listener gets each position wrapped in a new CameraPosition.
        gMap.setOnCameraChangeListener(listener != null ? realListener : null);
    }

    @Override
    public void setOnInfoWindowClickListener(final OnInfoWindowClickListener listener) {
        GoogleMap.OnInfoWindowClickListener realListener = new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Resolves the clicked marker through markerMap. The listener therefore receives
                // the wrapper that addMarker returned, or null for a marker with no entry.
                com.velmeto.api.maps.model.Marker bmwMarker = markerMap.get(marker);
                listener.onInfoWindowClick(bmwMarker);
            }
        };
        gMap.setOnInfoWindowClickListener(realListener);
    }

    @Override
    public void setOnMapClickListener(final OnMapClickListener listener) {
        GoogleMap.OnMapClickListener realListener = new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Copies latitude and longitude into a new library LatLng for each event; the SDK
                // LatLng is not kept.
                listener.onMapClick(new com.velmeto.api.maps.model.LatLng(latLng.latitude, latLng.longitude));
            }
        };
        // As with the camera listener, null clears the SDK listener.
        gMap.setOnMapClickListener(listener != null ? realListener : null);
    }

    @Override
    public void setOnMapLongClickListener(final OnMapLongClickListener listener) {
        GoogleMap.OnMapLongClickListener realListener = new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                listener.onMapLongClick(new com.velmeto.api.maps.model.LatLng(latLng.latitude, latLng.longitude));
            }
        };
        gMap.setOnMapLongClickListener(listener != null ? realListener : null);
    }

    @Override
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        GoogleMap.OnMapLoadedCallback realListener = new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                listener.onMapLoaded();
            }
        };
        gMap.setOnMapLoadedCallback(realListener);
    }

    @Override
    public void setOnMarkerClickListener(final OnMarkerClickListener listener) {
        GoogleMap.OnMarkerClickListener realListener = new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                com.velmeto.api.maps.model.Marker bmwMarker = markerMap.get(marker);
                // The listener's boolean goes back to the SDK unchanged. In the SDK, true marks
                // the click as consumed and suppresses the default camera move and info window.
                return listener.onMarkerClick(bmwMarker);
            }
        };
        gMap.setOnMarkerClickListener(realListener);
    }

    @Override
    public void setOnMarkerDragListener(final OnMarkerDragListener listener) {
        // All three drag callbacks use the same markerMap lookup, so the start, drag and end
        // events for one marker deliver the same wrapper.
        GoogleMap.OnMarkerDragListener realListener = new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
                com.velmeto.api.maps.model.Marker bmwMarker = markerMap.get(marker);
                listener.onMarkerDragStart(bmwMarker);
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                com.velmeto.api.maps.model.Marker bmwMarker = markerMap.get(marker);
                listener.onMarkerDragEnd(bmwMarker);
            }

            @Override
            public void onMarkerDrag(Marker marker) {
                com.velmeto.api.maps.model.Marker bmwMarker = markerMap.get(marker);
                listener.onMarkerDrag(bmwMarker);
            }
        };
        gMap.setOnMarkerDragListener(realListener);
    }

    @Override
    public void setOnMyLocationChangeListener(final OnMyLocationChangeListener listener) {
        GoogleMap.OnMyLocationChangeListener realListener = new GoogleMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // The Location is passed through exactly as the SDK supplies it, with no
                // conversion.
                listener.onMyLocationChange(location);
            }
        };
        gMap.setOnMyLocationChangeListener(realListener);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        gMap.setPadding(left, top, right, bottom);
    }

    @Override
    public void setTrafficEnabled(boolean enable) {
        gMap.setTrafficEnabled(enable);
    }

    @Override
    public void stopAnimation() {
        gMap.stopAnimation();
    }
}
