/*
 * Pairs each toggle constant with a string, returned by getValue, that is always the constant's
 * name in lower case.
 */
package de.torvatec.connected.lib.analytics.common;

public enum ToggleState {
    ALERT("alert"),
    CLOSE("close"),
    LAVOKO("lavoko"),
    NOTIFICATION("notification"),
    OFF("off"),
    ON("on"),
    OPEN("open"),
    SETTINGS("settings");

    private final String value;

    ToggleState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
