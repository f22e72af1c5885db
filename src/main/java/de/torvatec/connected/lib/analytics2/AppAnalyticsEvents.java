/*
 * Builds the parameter map for one app analytics event from the brand's common fields plus the
 * event and its details.
 */
package de.torvatec.connected.lib.analytics2;

import de.torvatec.connected.lib.analytics.BaseAnalyticsPayload;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.AnalyticsKey;
import de.torvatec.connected.lib.analytics.common.AppBrand;

import java.util.Map;

/**
 * The payload of one app event: the common fields, the event as the action, and its details.
 */
public final class AppAnalyticsEvents extends BaseAnalyticsPayload {

    private final AppBrand appBrand;
    private final AnalyticsEvent event;
    private final String details;

    public AppAnalyticsEvents(AppBrand appBrand, AnalyticsEvent event, String details) {
        this.appBrand = appBrand;
        this.event = event;
        this.details = details;
    }

    @Override
    public Map<String, String> getParams() {
        // Starts from the brand's common parameters; the two puts below replace any entry that has
        // the same key.
        Map<String, String> params = buildParams(appBrand);
        // The action is the enum constant's name, e.g. ALEXA_IN_CAR_PLAYBACK_ERROR.
        params.put(AnalyticsKey.APP_ACTION.getValue(), event.name());
        params.put(AnalyticsKey.EVENT_DETAILS.getValue(), details);
        return params;
    }
}
