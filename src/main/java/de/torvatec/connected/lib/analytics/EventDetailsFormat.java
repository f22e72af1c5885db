package de.torvatec.connected.lib.analytics;

/**
 * Interface to be used with client trackers.
 * Enables different formatting of the event details parameter.
 *
 */

public interface EventDetailsFormat {
    /**
     * Returns null when there are no details to report.
     */
    String format();
}
