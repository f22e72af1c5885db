package de.torvatec.connected.lib.analytics;

import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;

/**
 * Factory Class for creating payloads for analytics events.
 */

public interface AnalyticsEventFactory {
    AnalyticsPayload createEvent(AnalyticsEvent event);

    /**
     * eventDetails may be null, meaning no details.
     */
    AnalyticsPayload createEvent(AnalyticsEvent event, EventDetailsFormat eventDetails);
}
