/*
 * One callback; RsuActivity answers it by starting the remote software update settings screen.
 */
package de.torvatec.connected.lib.remote_software_update.views;

/**
 * Host callback of the RSU screens: open the update download settings.
 */
public interface SettingsView {

    void openSettings();
}
