/*
 * Four constants: show registration, its error dialog, tag settings, or finish.
 */
package de.torvatec.connected.lib.actions;

public enum TagRegistrationAction {
    DISPLAY_TAG_REGISTRATION,
    DISPLAY_TAG_REGISTRATION_ERROR_DIALOG,
    DISPLAY_TAG_SETTINGS,
    FINISH
}
