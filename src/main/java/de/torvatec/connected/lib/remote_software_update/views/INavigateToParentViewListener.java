/*
 * One callback; RsuActivity answers it by starting the drawer screen and finishing itself.
 */
package de.torvatec.connected.lib.remote_software_update.views;

/**
 * Host callback of the RSU screens: leave the update flow for the vehicle screen of the drawer.
 */
public interface INavigateToParentViewListener {

    void navigateUpToVehicleDrawer();
}
