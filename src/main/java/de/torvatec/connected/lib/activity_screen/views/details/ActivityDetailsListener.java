package de.torvatec.connected.lib.activity_screen.views.details;

/**
 * Implemented by the hosting activity; details fragments require it in onAttach.
 */
public interface ActivityDetailsListener {

    /**
     * Closes the details screen.
     */
    void onBack();

    /**
     * Creates navigation intent and starts new Activity.
     */
    void navigateToDrawerItem(int resourceId);
}
