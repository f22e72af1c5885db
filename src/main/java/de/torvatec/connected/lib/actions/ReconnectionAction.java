/*
 * Two constants: show the reconnection error dialog, or finish.
 */
package de.torvatec.connected.lib.actions;

public enum ReconnectionAction {
    DISPLAY_RECONNECTION_ERROR_DIALOG,

    FINISH
}
