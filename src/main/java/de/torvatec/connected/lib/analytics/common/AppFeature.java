/*
 * Maps each feature constant to the name string that getValue returns. The constants are kept
 * sorted by constant name.
 */
package de.torvatec.connected.lib.analytics.common;

/**
 * Represents the applications ordered alphabetically.
 */

public enum AppFeature {

    A4A_CALENDAR("A4ACalendar"),
    ALEXA_IN_CAR("AlexaInCar"),
    APPLICATION("Application"),
    CONNECTED_PLUS("ConnectedPlus"),
    EASY_START("EasyStart"),
    FAVORITES("Favorites"),
    /**
     * The value's capitalisation differs from the constant name, so callers must use getValue
     * rather than name() or toString().
     */
    FINDMATE("FindMate"),
    GDPR("GDPR"),
    INTELLIGENT_LAVOKO("IntelligentLavoko"),
    PROACTIVE_PRECONDITIONING("ProactivePreconditioning"),
    RECALL("Recall"),
    REMOTE("Remote"),
    REMOTE_ENGINE_START("RemoteEngineStart"),
    REMOTE_SOFTWARE_UPGRADE("RemoteSoftwareUpgrade"),
    SAFE_COMMUNICATION("SafeCommunication"),
    SEARCH("Search"),
    SERVICE_APPOINTMENT("ServiceAppointment"),
    /**
     * The value drops the SMART_ACCESS prefix, so getValue gives DigitalKey.
     */
    SMART_ACCESS_DIGITAL_KEY("DigitalKey"),
    SMART_INTERIOR("SmartInterior"),
    STATISTICS("Statistics"),
    WEB_APP("WebApp");

    private final String value;

    AppFeature(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
