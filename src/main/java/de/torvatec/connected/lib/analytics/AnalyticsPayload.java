package de.torvatec.connected.lib.analytics;

import java.util.Map;

/**
 * Interface that defines the parameters of events sent to analytics.
 */

public interface AnalyticsPayload {

    /**
     * Return the Map of required key value pairs for sending analytics events to the
     * webservice.
     *
     * @return the map of key value pairs
     */
    Map<String, String> getParams();
}
