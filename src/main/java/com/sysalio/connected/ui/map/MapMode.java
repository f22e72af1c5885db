package com.sysalio.connected.ui.map;

/**
 * All possible Map mode settings.
 */
public class MapMode {

    /**
     * value = 0 (zero).
     * <p>
     * Shows all locations defined as regular travel locations and locations of the Connected
     * Private POIs (CCP).
     */
    public static final int ALL_LOCATIONS_WITH_CCP = 0;
    /**
     * value = 1 (one).
     * <p>
     * Shows all locations defined as regular travel locations, but does not show locations defined
     * in the context of Connected Private POIs.
     */
    public static final int ALL_LOCATIONS_WITHOUT_CCP = 1;
    /**
     * value = 2 (two).
     * <p>
     * Only shows the most recent highlighted location. No other locations are shown. No orientation
     * overlays are shown.
     */
    public static final int HIGHLIGHTED_LOCATION = 2;

}
