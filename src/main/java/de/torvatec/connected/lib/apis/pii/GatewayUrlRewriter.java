/*
 * Rewrites request URLs to alternate base URLs when a feature toggle is on and the user's country
 * is RU; otherwise it returns the input URL object unchanged. The toggle and the country are read
 * on every call, so a change to either applies from the next request. Only a URL that starts with
 * the gateway or GCDM base, compared case-sensitively, is rewritten.
 */
package de.torvatec.connected.lib.apis.pii;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.genericerrors.RequestException;

import kotlin.text.StringsKt;

import java.net.MalformedURLException;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation for {@link PiiProxyService} which transforms the gateway and GCDM urls into the urls of the proxy
 * for certain situations.
 * This is currently only the case for Russian users.
 */
public final class GatewayUrlRewriter implements PiiProxyService {

    private final ToggleRepository toggleManager;
    private final LoginState userProfile;
    private final String gatewayBaseUrl;
    private final String gatewayRussiaBaseUrl;
    private final String gcdmBaseUrl;
    private final String gcdmRussiaBaseUrl;
    private final Logger logger = LoggerFactory.getLogger("app");

    public GatewayUrlRewriter(ToggleRepository toggleManager, LoginState userProfile, String gatewayBaseUrl,
                              String gatewayRussiaBaseUrl, String gcdmBaseUrl, String gcdmRussiaBaseUrl) {
        super();
        this.toggleManager = toggleManager;
        this.userProfile = userProfile;
        this.gatewayBaseUrl = gatewayBaseUrl;
        this.gatewayRussiaBaseUrl = gatewayRussiaBaseUrl;
        this.gcdmBaseUrl = gcdmBaseUrl;
        this.gcdmRussiaBaseUrl = gcdmRussiaBaseUrl;
    }

    @Override
    public URL rewrite(URL requestUrl) throws MalformedURLException {
        boolean toggleEnabled = (Boolean) toggleManager.store(FeatureToggle.PiiProxyRussiaToggle.INSTANCE).getValue();

        if (toggleEnabled && isRussianUser(userProfile)) {
            String url = requestUrl.toString();

            // If one base URL is a prefix of the other, the gateway base wins because it is
            // checked first.
            if (StringsKt.startsWith(url, gatewayBaseUrl, false)) {
                return replaceHost(url, gatewayBaseUrl, gatewayRussiaBaseUrl);
            } else if (StringsKt.startsWith(url, gcdmBaseUrl, false)) {
                return replaceHost(url, gcdmBaseUrl, gcdmRussiaBaseUrl);
            }
        }

        return requestUrl;
    }

    private URL replaceHost(String url, String oldBaseUrl, String newBaseUrl) throws MalformedURLException {
        // Replaces every occurrence of the old base, not just the leading one: with old base A and
        // new base B, A/path?next=A becomes B/path?next=B.
        String newUrlString = StringsKt.replace(url, oldBaseUrl, newBaseUrl, false);
        logger.debug("Replacing url " + url + " -> " + newUrlString);
        // A rewritten string that is not a valid URL throws MalformedURLException to the caller.
        return new URL(newUrlString);
    }

    private boolean isRussianUser(LoginState userProfile) {
        try {
            // Case-insensitive, so "ru" also matches; a null country gives false, and a
            // RequestException from getCountry is logged and treated as not Russian.
            return StringsKt.equals("RU", userProfile.getCountry(), true);
        } catch (RequestException e) {
            logger.warn("User is missing the connectedDriveCountry");
            return false;
        }
    }

}
