/*
 * Each brand yields a platform label equal to the matching AnalyticsKey constant's value, so keep
 * both in step.
 */
package de.torvatec.connected.lib.analytics.common;

/**
 * Represents the manufacturer Branding.
 */
public enum  AppBrand {

    BMW("Android BMWOne"),
    MINI("Android MiniOne");

    private final String value;

    private AppBrand(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
