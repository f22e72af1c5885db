package de.torvatec.connected.lib.analytics;

import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.util.Pair;

import java.util.List;

/**
 * Interface to enable event tracking
 * Methods for sending events to the telemetry service
 */

public interface Analytics {
    /**
     * Track Analytics events with no details specified
     *
     * @param event AnalyticsEvent enumeration to send
     */
    void track(AnalyticsEvent event);

    /**
     * Track Analytics event with payload details
     *
     * @param event            AnalyticsEvent enumeration to send
     * @param paramValuePair single parameter key-value pair
     */
    void track(AnalyticsEvent event, Pair<ParamKey, String> paramValuePair);

    /**
     * Track Analytics event with payload details
     *
     * @param event            AnalyticsEvent enumeration to send
     * @param paramValuePairs key-value pairs as a list
     */
    void track(AnalyticsEvent event, List<? extends Pair<ParamKey, String>> paramValuePairs);

    /**
     * Track Analytics event with parameter details
     *
     * @param event   AnalyticsEvent enumeration to send
     * @param details parameter key-value pairs
     */

    void track(AnalyticsEvent event, kotlin.Pair<? extends ParamKey, String>... details);

    /**
     * Sends a net promoter score event with the score, optional comment, whether it was opened
     * from settings and the launch count.
     */
    void trackNps(
            int score,
            String comment,
            boolean shownFromSettings,
            int launchCount);

}
