/*
 * Two kinds of getters live here. Those taking Resources read string resources, and only
 * getRemoteServicesUrl concatenates two of them. Those taking a base URL String append a fixed
 * path that starts with /api/gateway/ and ends with a slash, so callers resolve a base first, for
 * example through getGatewayApiBaseUrl, and pass it in. No state is held, so every call recomputes
 * its result.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;

/**
 * Provides the service URLs used for connecting with various backend components
 */
public class ServiceUrls {

    public String getGatewayApiBaseUrl(final Resources resources) {
        // Resources.getString throws Resources.NotFoundException if the id has no value, so a
        // missing resource fails here rather than returning null.
        String stringResources = resources.getString(R.string.GATEWAY_API_BASE_URL);
        return stringResources;
    }

    public String getGatewayApiPiiRussiaBaseUrl(final Resources resources) {
        String stringResources = resources.getString(R.string.GATEWAY_API_PII_RUSSIA_BASE_URL);
        return stringResources;
    }

    /**
     * Plain concatenation: with base B and path P the result is BP, so any slash between them must
     * come from the resources themselves.
     */
    public String getRemoteServicesUrl(final Resources resources) {
        String resourceString =
                resources.getString(R.string.GATEWAY_API_BASE_URL) +
                        resources.getString(R.string.REMOTE_SERVICES_PATH);
        return resourceString;
    }

    public String getContextUrl(final String gatewayBaseUrl) {
        // Example: base B gives B/api/gateway/context/. Nothing trims the base, so a trailing
        // slash on it is kept before /api.
        return gatewayBaseUrl + "/api/gateway/context/";
    }

    public String getPdsUrl(final String gatewayBaseUrl) {
        return gatewayBaseUrl + "/api/gateway/pds/";
    }

    public String getMarketingSwitchBaseUrl(final Resources resources) {
        String stringResources = resources.getString(R.string.MARKETING_SWITCH_BASE_URL);
        return stringResources;
    }

    public String getMotoristContextUrl(final String gatewayBaseUrl) {
        return gatewayBaseUrl + "/api/gateway/context-motorist/";
    }

    public String getGatewayUrl(final String gatewayBaseUrl) {
        return gatewayBaseUrl + "/api/gateway/";
    }

    public String getReachabilityUrl(final String gatewayBaseUrl) {
        return gatewayBaseUrl + "/api/gateway/reachability/";
    }

    public String getRecallUrl(final String gatewayBaseUrl) {
        return gatewayBaseUrl + "/api/gateway/recall/";
    }

    public String getGcdmApiBaseUrl(final Resources resources) {
        String stringResources = resources.getString(R.string.GCDM_API_BASE_URL);
        return stringResources;
    }

    public String getGcdmApiPiiRussiaBaseUrl(final Resources resources) {
        String stringResources = resources.getString(R.string.GCDM_API_PII_RUSSIA_BASE_URL);
        return stringResources;
    }

    public String getGcdmMigrationBaseUrl(final Resources resources) {
        String stringResources = resources.getString(R.string.GCDM_API_MIGRATION_BASE_URL);
        return stringResources;
    }

    public String getGooglePlacesSearchUrl(final Resources resources) {
        String stringResources = resources.getString(R.string.GOOGLE_PLACES_SEARCH_URL);
        return stringResources;
    }

    public String getAutonaviPlacesSearchUrl(final Resources resources) {
        String stringResources = resources.getString(R.string.AUTONAVI_PLACES_SEARCH_URL);
        return stringResources;
    }

    public String getMapGatewayApiBaseUrl(final Resources resources) {
        String stringResources = resources.getString(R.string.MAP_GATEWAY_API_BASE_URL);
        return stringResources;
    }

    public String getMgVehicleUrl(final String gatewayBaseUrl) {
        // Example: base B gives B/api/gateway/mg-vehicle/, ending in a slash like every getter
        // here that takes a base String.
        return gatewayBaseUrl + "/api/gateway/mg-vehicle/";
    }
}
