/*
 * Six tag actions: two disabled-service notifications, details, settings, a delete alert, and
 * starting registration.
 */
package de.torvatec.connected.lib.actions;

public enum TagAction {

    SHOW_BLUETOOTH_DISABLED_NOTIFICATION,

    SHOW_DELETE_TAG_ALERT,

    SHOW_LOCATION_SERVICES_DISABLED_NOTIFICATION,

    SHOW_TAG_DETAILS,

    SHOW_TAG_SETTINGS,

    START_TAG_REGISTRATION

}
