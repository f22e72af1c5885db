/*
 * Two constants: close the screen, or enter the VIN screen.
 */
package de.torvatec.connected.lib.actions;

public enum VinScreenAction {
    CLOSE_SCREEN, ENTER_VIN_SCREEN
}
