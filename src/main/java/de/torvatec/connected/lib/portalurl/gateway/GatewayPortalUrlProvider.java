/*
 * Resolves the portal url for a brand, market region and country by asking the gateway's service
 * manager and reading the url of the first returned service configuration. The configured default
 * url is used whenever the response carries no usable url or the request fails, so a failure ends
 * with the default url instead of an error.
 */
package de.torvatec.connected.lib.portalurl.gateway;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.serviceconfig.ServiceConfiguration;
import de.torvatec.connected.lib.apis.gateway.models.serviceconfig.ServiceConfigurationValue;
import de.torvatec.connected.lib.apis.gateway.models.serviceconfig.ServiceManagerResponse;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.brand.Brand;
import de.torvatec.connected.lib.auth.service.MarketRegion;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Retrieves the ConnectedDrive portal url from the gateway service manager, falling back to the default url.
 */
public final class GatewayPortalUrlProvider implements PortalUrlProvider {

        private final Brand appBrand;
        private final IGatewayApi gatewayApi;
        private final String defaultPortalUrl;

    /**
     * The default url serves both the empty-response case and the error case in getPortalUrl.
     */
    public GatewayPortalUrlProvider(
                Brand appBrand,
                IGatewayApi gatewayApi,
                String defaultConnectedDrivePortalUrl) {
            this.appBrand = appBrand;
            this.gatewayApi = gatewayApi;
            this.defaultPortalUrl = defaultConnectedDrivePortalUrl;
        }

    /**
     * Corresponds to the API endpoint to retrieve ConnectedDrive portal url.
     *
     * @param region the {@link MarketRegion}
     * @return an observable to wait for the corresponding response.
     */
        @Override
        public Observable<String> getPortalUrl(MarketRegion region, String cdCountry) {
            // A null region is sent as a null region name; any error from the request or the
            // mapping is replaced by one emission of the default url.
            return RxUtilsKt.subscribeOnIO(
                    gatewayApi.getServiceManager(appBrand.name(), region != null ? region.name() : null, cdCountry)
            ).map(new Function<ServiceManagerResponse, String>() {
                @Override
                public String apply(ServiceManagerResponse serviceManagerResponse) {
                    // Only the first configuration counts: an empty list gives null here, and each
                    // null step below (no configuration, no value, no url) ends in the default
                    // url.
                    ServiceConfiguration serviceConfiguration = CollectionsKt.firstOrNull(serviceManagerResponse.getServiceConfigurations());
                    ServiceConfigurationValue value = serviceConfiguration != null ? serviceConfiguration.getValue() : null;
                    String url = value != null
                            ? value.getUrl()
                            : null;
                    return url != null ? url : defaultPortalUrl;
                }
            }).onErrorReturnItem(defaultPortalUrl);
        }
}
