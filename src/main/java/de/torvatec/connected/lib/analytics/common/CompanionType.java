/*
 * Maps each companion type to the fixed string that getValue returns. The constant name itself is
 * not that string.
 */
package de.torvatec.connected.lib.analytics.common;

/**
 * Represents the companion types.
 */
public enum CompanionType {
    A4A_MY_COMPANION("A4AMyCompanion"),
    MY_COMPANION("MyCompanion");

    private final String value;

    private CompanionType(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
