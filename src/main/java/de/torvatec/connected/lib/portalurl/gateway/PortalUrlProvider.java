package de.torvatec.connected.lib.portalurl.gateway;

import de.torvatec.connected.lib.auth.service.MarketRegion;

import io.reactivex.Observable;

/**
 * Provides the ConnectedDrive portal url.
 */
public interface PortalUrlProvider {

    /**
     * Corresponds to the API endpoint to retrieve ConnectedDrive portal url.
     *
     * @param marketCountry the {@link MarketRegion}
     * @param cdCountry the ConnectedDrive country
     *
     * @return an observable to wait for the corresponding response.
     */
    Observable<String> getPortalUrl(MarketRegion marketCountry, String cdCountry);
}
