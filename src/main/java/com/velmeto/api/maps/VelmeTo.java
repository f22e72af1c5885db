package com.velmeto.api.maps;

import android.location.Location;
import android.view.View;

import com.velmeto.api.maps.model.CameraPosition;
import com.velmeto.api.maps.model.Circle;
import com.velmeto.api.maps.model.CircleOptions;
import com.velmeto.api.maps.model.GroundOverlay;
import com.velmeto.api.maps.model.GroundOverlayOptions;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;
import com.velmeto.api.maps.model.Polygon;
import com.velmeto.api.maps.model.PolygonOptions;
import com.velmeto.api.maps.model.Polyline;
import com.velmeto.api.maps.model.PolylineOptions;
import com.velmeto.api.maps.model.TileOverlay;
import com.velmeto.api.maps.model.TileOverlayOptions;

/**
 * Every method here is a no-op that returns null, false, zero or MAP_TYPE_NONE; callers must
 * handle those results, such as a null Marker from addMarker.
 */
public class VelmeTo {

	/**
	 * Reports whether a camera animation was cancelled or finished.
	 */
	public interface CancelableCallback {
		void onCancel();
		void onFinish();
	}

	/**
	 * getInfoWindow supplies the whole window, getInfoContents only its contents.
	 */
	public interface InfoWindowAdapter {
        /**
         * Provides a custom rendered view for an info window.
         *
         * @param marker
         *            The marker for which the rendered view is desired.
         */

        View getInfoWindow(Marker marker);

        /**
         * Provides custom rendering for the contents of an info window.
         *
         * @param marker
         *            The marker for which the rendered view is desired.
         */

        View getInfoContents(Marker marker);
    }

	/**
	 * Receives the new camera position after it changes.
	 */
	public interface OnCameraChangeListener {
		/**
		 * Called when the camera position changes.
		 *
		 * @param cameraPosition
		 *            The location that the camera is pointing at.
		 */

		void onCameraChange(CameraPosition cameraPosition);
	}

	/**
	 * Notified with the marker whose info window was clicked.
	 */
	public interface OnInfoWindowClickListener {
		/**
		 * Called when a marker's info window is clicked.
		 * 
		 * @param marker
		 *            The marker whose info window was clicked.
		 */
		void onInfoWindowClick(Marker marker);
	}

	/**
	 * Notified with the position of a tap on the map.
	 */
	public interface OnMapClickListener {
		/**
		 * Called when the user taps the map.
		 *
		 * latLng The position on the map that was tapped.
		 */

		void onMapClick(LatLng latLng);
	}

	/**
	 * Notified once the visible tiles are rendered.
	 */
	public interface OnMapLoadedListener {
		/**
		 * Called when the map has completed rendering the visible map tiles.
		 */
		void onMapLoaded();
	}

	/**
	 * Notified with the position of a long press.
	 */
	public interface OnMapLongClickListener {

		/**
		 * Called when the user performs a long click on the map.
		 * 
		 * @param latLng
		 *            The position on the map at which the long click occurred.
		 */
		void onMapLongClick(LatLng latLng);
	}

	/**
	 * Returning true marks the tap as handled.
	 */
	public interface OnMarkerClickListener {
		/**
		 * Called when the marker is tapped. Can return true to indicate this
		 * listener has handled the tap event.
		 * 
		 * @param marker
		 *            The marker that was tapped.
		 */
		boolean onMarkerClick(Marker marker);
	}

	/**
	 * Drag events arrive in the order start, drag, end.
	 */
	public interface OnMarkerDragListener {

		/**
		 * Called during a drag of the given marker.
		 * 
		 * @param marker
		 *            The marker that is being dragged.
		 */
		void onMarkerDrag(Marker marker);

		/**
		 * Called when the drag is complete.
		 * 
		 * @param marker
		 *            The marker that has been dragged.
		 */
		void onMarkerDragEnd(Marker marker);

		/**
		 * Called when the drag starts.
		 * 
		 * @param marker
		 *            The marker on which dragging has begun.
		 */
		void onMarkerDragStart(Marker marker);
	}
	
	/**
	 * Notified with each new fix from the my-location layer.
	 */
	public interface OnMyLocationChangeListener {

	    /**
	     * Called when the my location layer obtains a location fix.
	     *
	     * location The location object that was updated.
	     */

	    void onMyLocationChange(Location location);
	}
	
	
	/**
	 * Map type values accepted by setMapType and returned by getMapType; only 0 is ever returned
	 * here.
	 */
	public static final int MAP_TYPE_NONE = 0;
	
	public static final int MAP_TYPE_NORMAL = 1;
	
	public static final int MAP_TYPE_SATELLITE = 2;
	
	public static final int MAP_TYPE_TERRAIN = 3;
	
	public static final int MAP_TYPE_HYBRID = 4;

	/**
	 * Adds a Circle to this map with the specified properties.
	 * 
	 * @return a Circle control that can be used to remove, modify or query the
	 *         circle.
	 */
	public Circle addCircle(CircleOptions options) {
		return null;
	}

	/**
	 * Adds a GroundOverlay to this map. See {@link GroundOverlay} for more information.
	 *
	 * @return a GroundOverlay object that can be used to remove or modify the
	 *         overlay.
	 */
	public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
		return null;
	}

	/**
	 * Adds a Marker to the map with the specified properties.
	 * 
	 * @return A Marker that can be used to remove, modify or query the marker.
	 */
	public Marker addMarker(MarkerOptions options) {
		return null;
	}

	/**
	 * Adds a Polygon to this map with the specified properties.
	 * 
	 * @return a Polygon control that can be used to remove, modify or query the
	 *         polygon.
	 */
	public Polygon addPolygon(PolygonOptions options) {
		return null;
	}

	/**
	 * Adds a Polyline to this map with the specified properties.
	 * 
	 * @return a Polyline control that can be used to remove, modify or query
	 *         the polyline.
	 */
	public Polyline addPolyline(PolylineOptions options) {
		return null;
	}

	/**
	 * Adds a TileOverlay to the map. See {@link TileOverlay} for more information.
	 *
	 * @return a TileOverlay object that can be used to remove or update the
	 *         tile overlay.
	 */
	public TileOverlay addTileOverlay(TileOverlayOptions options) {
		return null;
	}

	/**
	 * Animates the movement of the camera from the current position to the
	 * position defined in the update.
	 */
	public void animateCamera(CameraUpdate update) {
		// Do nothing.
	}

	/**
	 * Animates the movement of the camera from the current position to the
	 * position defined in the update and calls an optional callback on
	 * completion. See {@link #animateCamera(CameraUpdate)} for the full documentation.
	 * 
	 * <p>
	 * The duration is an integer number of milliseconds.
	 */
	public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
		// Do nothing.
	}

	/**
	 * Animates the movement of the camera from the current position to the
	 * position defined in the update and calls an optional callback on
	 * completion. See {@link #animateCamera(CameraUpdate) animateCamera()} for
	 * the full documentation.
	 */
	public void animateCamera(CameraUpdate update, CancelableCallback callback) {
		// Do nothing.
	}

	/**
	 * Clears all markers, polylines, polygons, overlays, etc from the map.
	 */
	public void clear() {
		// Do nothing.
	}

	/**
	 * Returns the camera position (containing (bearing, target, tilt, zoom)
	 * fields).
	 */
	public CameraPosition getCameraPosition() {
		return null;
	}

	/**
	 * Always null here; LocationClientGoogle supplies real fixes.
	 */
	public Location getLastLocation() {
		return null;
	}

	/**
	 * Returns the currently selected map type.
	 * 
	 * One of {@link #MAP_TYPE_NORMAL}, {@link #MAP_TYPE_SATELLITE},
	 * {@link #MAP_TYPE_TERRAIN}, {@link #MAP_TYPE_HYBRID}, or MAP_TYPE_NONE.
	 */
	public int getMapType() {
		// Always MAP_TYPE_NONE, regardless of setMapType.
		return MAP_TYPE_NONE;
	}

	/**
	 * Returns the maximum allowed zoom level.
	 */
	public float getMaxZoomLevel() {
		// Both zoom bounds return 0, so they cannot define a valid range.
		return 0.0f;
	}

	/**
	 * Returns the minimum allowed zoom level.
	 */
	public float getMinZoomLevel() {
		return 0.0f;
	}

	/**
	 * Always null here.
	 */
	public Location getMyLocation() {
		return null;
	}

	/**
	 * Always null, so callers of getProjection must check before use.
	 */
	public Projection getProjection() {
		return null;
	}

	/**
	 * Always null here.
	 */
	public UiSettings getUiSettings() {
		return null;
	}

	/**
	 * Returns true if the "My Location" layer is enabled.
	 */
	public boolean isMyLocationEnabled() {
		// Always false, even after setMyLocationEnabled(true).
		return false;
	}

	/**
	 * Returns true if the traffic layer is enabled.
	 */
	public boolean isTrafficEnabled() {
		return false;
	}

	/**
	 * Repositions the camera according to the given update.
	 */
	public void moveCamera(CameraUpdate update) {
		// Do nothing.
	}

	/**
	 * Always returns false; the flag is not stored.
	 */
	public boolean setIndoorEnabled(boolean flag) {
		return false;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		// Do nothing.
	}

	/**
	 * Sets the location source.
	 */
	public void setLocationSource(LocationSource source) {
		// Do nothing.
	}

	/**
	 * Ignored; the type is not stored.
	 */
	public void setMapType(int type) {
		// Do nothing.
	}

	public void setMyLocationEnabled(boolean enabled) {
		// Do nothing.
	}

	/**
	 * Sets a callback for camera changes.
	 * 
	 * @param listener
	 *            The listener to call, or null.
	 */
	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		// Do nothing.
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		// Do nothing.
	}

	/**
	 * Sets a callback that is invoked when the map is tapped.
	 * 
	 * @param listener
	 *            The listener to call, or null.
	 */
	public void setOnMapClickListener(OnMapClickListener listener) {
		// Do nothing.
	}

	public void setOnMapLoadedListener(OnMapLoadedListener listener) {
		// Do nothing.
	}

	/**
	 * Sets a callback that is invoked when the map is long pressed.
	 * 
	 * @param listener
	 *            The listener to call, or null.
	 */
	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		// Do nothing.
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		// Do nothing.
	}

	public void setOnMarkerDragListener(OnMarkerDragListener listener) {
		// Do nothing.
	}
	
	public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
		// Do nothing.
	}

	/**
	 * Takes four pixel values and ignores them.
	 */
	public void setPadding(int i, int j, int k, int l) {
		// Do nothing.
	}

	public void setTrafficEnabled(boolean enabled) {
		// Do nothing.
	}

	public void stopAnimation() {
		// Do nothing.
	}
	
}
