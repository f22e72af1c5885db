/*
 * Creates the gateway-related objects. These are a Brand derived from Android resources, a
 * MarketingSwitchManager that combines consent, login state and a repository, and a GdprService
 * built from the gateway API together with its URL, app id and brand.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.extensions.AppBrandKt;
import de.torvatec.connected.lib.common.util.brand.Brand;
import de.torvatec.connected.lib.configuration_manager.marketing.MarketingSwitchManager;
import de.torvatec.connected.lib.configuration_manager.marketing.MarketingSwitchSource;
import de.torvatec.connected.lib.gdpr.GdprConsentSource;
import de.torvatec.connected.lib.gdpr.GdprService;
import de.torvatec.connected.lib.gdpr.storage.GdprStorage;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.marketingswitch.repository.MarketingSwitchRepository;

public class GatewayModule {

    /**
     * Delegates entirely to AppBrandKt.getAppBrand; no state of this module is involved.
     */
    public Brand createResourceStrings(Resources resources) {
        return AppBrandKt.getAppBrand(resources);
    }

    public MarketingSwitchSource createConfigurationManager(GdprConsentSource gatewayApiClient,
            LoginState networkClient, MarketingSwitchRepository resourceStrings) {
        return new MarketingSwitchManager(gatewayApiClient, networkClient, resourceStrings);
    }

    /**
     * Static and package-private, so code in this package calls it without an instance. Parameters
     * are forwarded to GdprService in exactly the order received, so the argument order here must
     * match that constructor.
     */
    static GdprConsentSource createGatewayApiClient(IGatewayApi gatewayApi,
            LoginState networkClient,
            LocaleProvider gatewayConfig, GdprStorage gatewayAuth,
            String gatewayBaseUrl,
            String gatewayAppId,
            Brand resourceStrings) {
        return new GdprService(gatewayApi, networkClient, gatewayConfig, gatewayAuth, gatewayBaseUrl, gatewayAppId,
                resourceStrings);
    }
}
