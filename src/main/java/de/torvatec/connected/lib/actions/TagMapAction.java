/*
 * Nine tag-map actions: warnings and notifications, reconnection, zooming to the user or the tag,
 * and finishing.
 */
package de.torvatec.connected.lib.actions;

public enum TagMapAction {

    DISPLAY_LOW_BATTERY_WARNING,

    DISPLAY_RECONNECT_NOTIFICATION,

    FINISH,

    NOTIFY_LOCATION_SERVICES_DEACTIVATED,

    NOTIFY_USER_POSITION_UNAVAILABLE,

    NOTIFY_TAG_POSITION_UNAVAILABLE,

    START_RECONNECTION,

    ZOOM_TO_USER_POSITION,

    ZOOM_TO_TAG_POSITION

}
