package de.torvatec.connected.lib.legal.tracking;

/**
 * Interface for tracking settings
 */

public interface TrackingSettings {

    /**
     * Enable or disable analytics tracking
     *
     * @param trackAnalytics true or false, should we track analytics
     */
    void setTrackAnalytics(boolean trackAnalytics);

    /**
     * Allow caller to determine if we are required to track analytics.
     *
     * @return true if we can track analytics, false otherwise
     */
    boolean getTrackAnalytics();
}
