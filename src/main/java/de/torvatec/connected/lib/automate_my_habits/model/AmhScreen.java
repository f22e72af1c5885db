/*
 * Two-value marker of the screen a save came from.
 */
package de.torvatec.connected.lib.automate_my_habits.model;

/**
 * Where a save of the settings was started: the settings screen itself or the save dialog.
 */
public enum AmhScreen {
    MAIN_SCREEN,
    CONFIRMATION_DIALOG
}
