/*
 * Sets the user identity that later telemetry events are attributed to.
 */
package de.torvatec.connected.lib.analytics;

public interface AnalyticsManager {

    void setUserId(String userId);
}
