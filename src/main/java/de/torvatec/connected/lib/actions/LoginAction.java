/*
 * Single-constant enum; LOGIN is its only possible value.
 */
package de.torvatec.connected.lib.actions;

public enum LoginAction {
    LOGIN
}
