/*
 * The section kinds of the activity screen; ActivityScreenModelImpl sets the display order, not
 * this declaration order.
 */
package de.torvatec.connected.lib.activity_screen.presentation;

public enum ActivitySection {
    SAVED_FOR_LATER_TRIPS,
    SCHEDULED_TRIPS,
    REMOTE_SOFTWARE_UPGRADES,
    GENERAL_ITEMS;

}
