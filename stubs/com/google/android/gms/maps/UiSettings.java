// Stand-in for Google Play services, which Maven Central does not serve (see the class comment).
package com.google.android.gms.maps;

/**
 * Stand-in for Google Play services' UiSettings: the map's control and gesture switches.
 */
public final class UiSettings {
    /**
     * These flags are only stored here, while Play services' UiSettings switches the map's
     * controls and gestures on and off.
     */
    private boolean compass = true;
    private boolean indoorLevelPicker = true;
    private boolean myLocationButton = true;
    private boolean mapToolbar = true;
    private boolean zoomControls;
    private boolean rotateGestures = true;
    private boolean scrollGestures = true;
    private boolean tiltGestures = true;
    private boolean zoomGestures = true;

    public boolean isCompassEnabled() { return compass; }

    public boolean isIndoorLevelPickerEnabled() { return indoorLevelPicker; }

    public boolean isMyLocationButtonEnabled() { return myLocationButton; }

    public boolean isMapToolbarEnabled() { return mapToolbar; }

    public boolean isZoomControlsEnabled() { return zoomControls; }

    public boolean isRotateGesturesEnabled() { return rotateGestures; }

    public boolean isScrollGesturesEnabled() { return scrollGestures; }

    public boolean isZoomGesturesEnabled() { return zoomGestures; }

    public void setCompassEnabled(boolean enabled) { compass = enabled; }

    public void setIndoorLevelPickerEnabled(boolean enabled) { indoorLevelPicker = enabled; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }

    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }

    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }

    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }

    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }

    public void setAllGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
        scrollGestures = enabled;
        tiltGestures = enabled;
        zoomGestures = enabled;
    }
}
