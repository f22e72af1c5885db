/*
 * Reads and sets map UI switches by reflection on an object attached through
 * AbstractMapAPIReflect, which supplies mClass and mInstance. Each public getter or setter passes
 * a method name to one of two private helpers, which look that method up on mClass and invoke it
 * on mInstance. The wrapped object has to be attached first, as GMap.getUiSettings does with
 * setInstance. A failed lookup or call is printed and otherwise ignored.
 */
package com.velmeto.api.maps;

import com.velmeto.api.AbstractMapAPIReflect;

import java.lang.reflect.Method;

public class UiSettings extends AbstractMapAPIReflect {

    public UiSettings() {
        super("UiSettings");
    }

    public boolean isCompassEnabled() {
        return isMethodEnabled("isCompassEnabled");
    }

    public boolean isIndoorLevelPickerEnabled() {
        return isMethodEnabled("isIndoorLevelPickerEnabled");
    }

    public boolean isMyLocationButtonEnabled() {
        return isMethodEnabled("isMyLocationButtonEnabled");
    }

    public boolean isRotateGesturesEnabled() {
        return isMethodEnabled("isRotateGesturesEnabled");
    }

    public boolean isMapToolbarEnabled() {
        return isMethodEnabled("isMapToolbarEnabled");
    }

    public boolean isScrollGesturesEnabled() {
        return isMethodEnabled("isScrollGesturesEnabled");
    }

    public boolean isZoomControlsEnabled() {
        return isMethodEnabled("isZoomControlsEnabled");
    }

    public boolean isZoomGesturesEnabled() {
        return isMethodEnabled("isZoomGesturesEnabled");
    }

    /**
     * Looks up a public no-argument method by its exact name and unboxes the result. Any failure
     * is caught, its stack trace printed, and false returned: a missing method, no attached
     * instance, or a null return that fails to unbox. So false can mean either disabled or
     * unavailable.
     */
    private boolean isMethodEnabled(String methodName) {
        boolean result = false;
        try {
            Method method = mClass.getMethod(methodName);
            if (method != null) {
                result = (boolean) method.invoke(mInstance);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        setMethodEnabled("setAllGesturesEnabled", enabled);
    }

    public void setCompassEnabled(boolean enabled) {
        setMethodEnabled("setCompassEnabled", enabled);
    }

    public void setMapToolbarEnabled(boolean enabled) {
        setMethodEnabled("setMapToolbarEnabled", enabled);
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
        setMethodEnabled("setIndoorLevelPickerEnabled", enabled);
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        setMethodEnabled("setMyLocationButtonEnabled", enabled);
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        setMethodEnabled("setRotateGesturesEnabled", enabled);
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        setMethodEnabled("setScrollGesturesEnabled", enabled);
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        setMethodEnabled("setTiltGesturesEnabled", enabled);
    }

    public void setZoomControlsEnabled(boolean enabled) {
        setMethodEnabled("setZoomControlsEnabled", enabled);
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        setMethodEnabled("setZoomGesturesEnabled", enabled);
    }

    /**
     * getMethod compares parameter types exactly, so this matches only a method whose single
     * parameter is the primitive boolean; a method taking Boolean would not be found. Failures are
     * printed and swallowed, so a setter missing on the wrapped type leaves the map unchanged and
     * no error reaches the caller.
     */
    private void setMethodEnabled(String methodName, boolean enabled) {
        try {
            Method method = mClass.getMethod(methodName, boolean.class);
            if (method != null) {
                method.invoke(mInstance, enabled);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
