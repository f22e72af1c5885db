package de.torvatec.connected.lib.points_of_interest.search_engine;

/**
 * Supported places search engines.
 */
public enum PlacesSearchEngine {
    /**
     * Order of declaration fixes each constant's ordinal.
     */
    AUTO_NAVI_PLACES_SEARCH_ENGINE(),
    GOOGLE_PLACES_SEARCH_ENGINE()
}
