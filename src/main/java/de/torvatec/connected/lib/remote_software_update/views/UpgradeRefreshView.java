/*
 * One callback; RsuActivity answers it by calling stop on its presenter.
 */
package de.torvatec.connected.lib.remote_software_update.views;

/**
 * Host callback of the RSU screens: show the release notes of the pending upgrade.
 */
public interface UpgradeRefreshView {

    void refreshUpdateState();
}
