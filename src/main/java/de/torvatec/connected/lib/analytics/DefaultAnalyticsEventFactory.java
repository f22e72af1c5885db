/*
 * Turns an analytics event plus optional formatted details into a payload stamped with the brand
 * given at construction.
 */
package de.torvatec.connected.lib.analytics;

import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.AppBrand;
import de.torvatec.connected.lib.analytics2.AppAnalyticsEvents;

/**
 * Event factory for events with details
 */
public class DefaultAnalyticsEventFactory implements AnalyticsEventFactory {

    /**
     * Brand passed to every payload this factory creates.
     */
    private AppBrand APP_ID;

    public DefaultAnalyticsEventFactory(AppBrand appBrand) {
        this.APP_ID = appBrand;
    }

    @Override
    public AnalyticsPayload createEvent(AnalyticsEvent event) {
        return new AppAnalyticsEvents(APP_ID, event, null);
    }

    @Override
    public AnalyticsPayload createEvent(AnalyticsEvent event, EventDetailsFormat eventDetails) {
        // Details stay null when no formatter is given, matching the one-argument overload; a
        // formatter may itself return null.
        String details = null;

        if (eventDetails != null) {
            details = eventDetails.format();
        }

        return new AppAnalyticsEvents(APP_ID, event, details);
    }
}
