/*
 * Hands the parsing of the action URL to the injected UrlParser and picks the tripId entry from
 * the parameters it returns.
 */
package de.torvatec.connected.lib.ridehistory.util;

import de.torvatec.connected.lib.common.util.UrlParser;

/**
 * Reads the trip id out of a trip summary action URL (its tripId query parameter).
 */
public final class RideHistoryUriParser {

    private final UrlParser urlParser;

    public RideHistoryUriParser(UrlParser urlParser) {
        this.urlParser = urlParser;
    }

    /**
     * Returns null when the URL is missing or has no tripId parameter.
     */
    public String extractTripId(String actionUrl) {
        // This guard keeps a null URL from ever reaching UrlParser.
        if (actionUrl == null) {
            return null;
        }
        return urlParser.parseQueryParameters(actionUrl, false).get("tripId");
    }
}
