/*
 * Builds a fresh map of the general fields shared by analytics payloads, keyed by AnalyticsKey
 * values, which a subclass can then extend with its own entries.
 */
package de.torvatec.connected.lib.analytics;

import de.torvatec.connected.lib.analytics.common.AppBrand;
import de.torvatec.connected.lib.analytics.common.AnalyticsKey;
import de.torvatec.connected.lib.analytics.common.AppFeature;
import de.torvatec.connected.lib.analytics.common.CompanionType;

import java.util.HashMap;
import java.util.Map;

/**
 * Base AnalyticsPayload implementation which sets up the general analytics fields.
 */

public abstract class BaseAnalyticsPayload implements AnalyticsPayload {

    /**
     * Returns a new HashMap on each call, so callers may change it freely; appId must be non-null
     * because its value is read.
     */
    public Map<String, String> buildParams(AppBrand appId) {
        Map<String, String> params = new HashMap<>();

        params.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.ANDROID.getValue());
        params.put(AnalyticsKey.APP_ID.getValue(), appId.getValue());
        params.put(AnalyticsKey.SCHEMA_VERSION.getValue(), AnalyticsKey.SCHEMA_VERSION_NUMBER.getValue());
        // The label key here and the event details key below are present but mapped to null, which
        // HashMap allows, so readers of the map must expect null values.
        params.put(AnalyticsKey.APP_LABEL.getValue(), null);
        params.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.MY_COMPANION.getValue());
        params.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        params.put(AnalyticsKey.EVENT_DETAILS.getValue(), null);

        return params;
    }
}
