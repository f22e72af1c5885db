/*
 * Collects the app's state into a web assistant Configuration and acts as that configuration's
 * dynamic listener. getConfig reads brand, market region and build type at call time, then hands
 * over the HTTP client and two string resources together with this object. The observe methods
 * then answer through the given callback. Token and geo country arrive asynchronously from RxJava
 * streams, while the other values are sent at once. Whenever a value cannot be had, it is logged
 * on the shared "app" logger and the callback is not called.
 */
package de.torvatec.connected.lib.humorbot50;

import android.content.res.Resources;
import android.location.Address;

import com.velmeto.api.maps.model.LatLng;

import de.prinolix.bmw.humorbot50.bridge.model.Coordinates;
import de.prinolix.bmw.humorbot50.config.Configuration;
import de.prinolix.bmw.humorbot50.logging.LogSink;
import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.auth.service.MarketRegion;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.humorbot50.logging.LogEventLogger;
import de.torvatec.connected.lib.location.tracker.LocationSource2;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the web assistant's configuration from the app: brand, market region, build type, the
 * gateway key and client, and the values the web app asks for while it runs (gateway token, user
 * id, countries, position), which are read from the account, the token refresher and the location.
 */
public final class DefaultHumorBotFactory implements HumorBotFactory, Configuration.DynamicListener {

    private static final Logger logger = LoggerFactory.getLogger("app");

    private final ConnectedApp app;
    private final LoginState loginState;
    private final OkHttpClient httpClient;
    private final TokenRefresher tokenRefresher;
    private final LocationSource2 locationSource;
    private final Geocoder2 geocoder;
    private final Resources resources;

    public DefaultHumorBotFactory(ConnectedApp app, LoginState loginState, OkHttpClient httpClient,
                                  TokenRefresher tokenRefresher, LocationSource2 locationSource,
                                  Geocoder2 geocoder, Resources resources) {
        this.app = app;
        this.loginState = loginState;
        this.httpClient = httpClient;
        this.tokenRefresher = tokenRefresher;
        this.locationSource = locationSource;
        this.geocoder = geocoder;
        this.resources = resources;
    }

    @Override
    public Configuration getConfig() {
        // Builds a new Configuration on every call, so brand, region and environment reflect the
        // app's state at that moment. This object is passed last as the listener whose observe
        // methods feed the web app.
        return new Configuration(brand(), region(), environment(), "ocp-apim-subscription-key",
                resources.getString(R.string.GATEWAY_API_KEY),
                resources.getString(R.string.HUMORBOT_INSTRUMENTATION_KEY), httpClient, this);
    }

    @Override
    public LogSink getHumorBot() {
        return new LogEventLogger();
    }

    private Configuration.Brand brand() {
        // String.valueOf makes a null brand read as "null", so anything but MINI in any case, null
        // included, gives BMW. For example, "mini" gives MINI.
        return "MINI".equalsIgnoreCase(String.valueOf(app.getCarBrand()))
                ? Configuration.Brand.MINI : Configuration.Brand.BMW;
    }

    private Configuration.Region region() {
        // The account type is compared by identity, so a null account type falls through to
        // REST_OF_THE_WORLD, like every market other than CN and NA.
        MarketRegion market = loginState.getAccountType();
        if (market == MarketRegion.CN) {
            return Configuration.Region.CHINA;
        } else if (market == MarketRegion.NA) {
            return Configuration.Region.NORTH_AMERICA;
        }
        return Configuration.Region.REST_OF_THE_WORLD;
    }

    private Configuration.Environment environment() {
        // The checks run in this order and the first match wins. "integrationRelease" gives
        // PRODUCTION, "dailyIntegration" gives INTEGRATION, and anything unmatched gives
        // DEVELOPMENT, including null read as "null".
        String buildType = String.valueOf(app.getBuildType()).toLowerCase();
        if (buildType.contains("release") || buildType.contains("production")) {
            return Configuration.Environment.PRODUCTION;
        } else if (buildType.contains("integration")) {
            return Configuration.Environment.INTEGRATION;
        } else if (buildType.contains("daily")) {
            return Configuration.Environment.DAILY;
        }
        return Configuration.Environment.DEVELOPMENT;
    }

    /**
     * The web app's gateway token: a fresh access token from the token refresher.
     */
    @Override
    public void observeGatewayToken(final Function1<? super String, Unit> updateGatewayToken) {
        // Each call starts its own refresh. Only a Success hands its new access token to the web
        // app; any other result is logged, and a stream error goes to logError.
        tokenRefresher.performTokenRefresh(null).subscribe(new Consumer<TokenRefreshResult>() {
            @Override
            public void accept(TokenRefreshResult result) {
                if (result instanceof TokenRefreshResult.Success) {
                    updateGatewayToken.invoke(((TokenRefreshResult.Success) result).getNewAccessToken());
                } else {
                    logger.warn("Web app token not refreshed: " + result);
                }
            }
        }, logError("gateway token"));
    }

    /**
     * The signed-in user's id.
     */
    @Override
    public void observeUserId(Function1<? super String, Unit> updateUserId) {
        // Sent at once with whatever the login state holds, null included.
        updateUserId.invoke(loginState.getUserId());
    }

    /**
     * The country the phone is in, from the reverse geocoded position.
     */
    @Override
    public void observeGeoCountry(final Function1<? super String, Unit> updateGeoCountry) {
        // Without a position the geocoder is never asked and the web app gets no country.
        LatLng position = locationSource.getLatLng();
        if (position == null) {
            logger.warn("No position for the web app's geo country");
            return;
        }
        geocoder.reverseGeocode(position).subscribe(new Consumer<Address>() {
            @Override
            public void accept(Address address) {
                // The country code is passed on for each address the geocoder emits.
                updateGeoCountry.invoke(address.getCountryCode());
            }
        }, logError("geo country"));
    }

    /**
     * The position of the phone.
     */
    @Override
    public void observeCurrentLocation(Function1<? super Coordinates, Unit> updateCurrentLocation) {
        // Answers without waiting, copying the location source's latitude and longitude into
        // Coordinates.
        LatLng position = locationSource.getLatLng();
        if (position != null) {
            updateCurrentLocation.invoke(new Coordinates(position.latitude, position.longitude));
        } else {
            logger.warn("No position for the web app");
        }
    }

    /**
     * The country of the user's account.
     */
    @Override
    public void observeConnectedDriveCountry(Function1<? super String, Unit> updateConnectedDriveCountry) {
        String country;
        // Only the read is inside the try. A failing account lookup is logged and skips the
        // callback, while an exception thrown by the callback itself still propagates.
        try {
            country = loginState.getCountry();
        } catch (Exception e) {
            logger.error("No account country for the web app", e);
            return;
        }
        updateConnectedDriveCountry.invoke(country);
    }

    /**
     * Shared error handler for the RxJava subscriptions above; the label tells which web app value
     * failed in the log.
     */
    private static Consumer<Throwable> logError(final String what) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                logger.error("Web app value failed: " + what, error);
            }
        };
    }
}
