package de.torvatec.connected.lib.remote_software_update.model;

/**
 * Enum to define an action for the RSU in app dialog.
 */
public enum RsuDialogAction {
    /**
     * SHOW_DIALOG shows the in-app dialog and REMOVE_DIALOG removes it.
     */
    SHOW_DIALOG,
    REMOVE_DIALOG
}
