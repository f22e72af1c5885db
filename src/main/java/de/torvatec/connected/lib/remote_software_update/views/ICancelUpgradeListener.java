/*
 * One callback; RsuActivity answers it with a dialog that asks for confirmation.
 */
package de.torvatec.connected.lib.remote_software_update.views;

/**
 * Host callback of the RSU screens: the user asked to cancel the pending upgrade.
 */
public interface ICancelUpgradeListener {

    void onBack();
}
