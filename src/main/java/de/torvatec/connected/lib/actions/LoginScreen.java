/*
 * Single-constant enum whose only value is LOGIN_SCREEN.
 */
package de.torvatec.connected.lib.actions;

public enum LoginScreen {
    LOGIN_SCREEN
}
