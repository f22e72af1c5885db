/*
 * Maps each analytics constant to a fixed string that getValue returns. The set mixes snake_case
 * field names with literal values for those fields.
 */
package de.torvatec.connected.lib.analytics.common;

/**
 * Lists all the enums related to the keys used.
 */
public enum AnalyticsKey {

    USER_ANALYTICS("UserAnalytics"),
    ANDROID("Android"),
    ANDROID_BMW_ONE("Android BMWOne"),
    ANDROID_MINI_ONE("Android MiniOne"),
    SAMSUNG_GEAR("Samsung Gear"),
    /**
     * This is a literal value, not a key name. It pairs with the schema_version field below.
     */
    SCHEMA_VERSION_NUMBER("2.0"),
    CLIENT("Client"),
    APP_ID("app_id"),
    SCHEMA_VERSION("schema_version"),
    APP_NAME("app_name"),
    APP_FUNCTION("app_function"),
    APP_PAGE_OBJECT("app_page_object"),
    APP_ACTION("app_action"),
    APP_LABEL("app_label"),
    EVENT_DETAILS("event_details");

    private final String value;

    AnalyticsKey(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
