/*
 * Supplies the analytics objects through static methods. These build a manager, an event factory
 * keyed by the app's car brand, an event-details factory and the telemetry client, plus a combined
 * Analytics built from those together with tracking settings and login state. BrandProvider and
 * SingletonProvider call into this class, and provideDataStore is where the pieces meet.
 */
package de.torvatec.connected.lib.injection2;

import com.microsoft.applicationinsights.library.TelemetryClient;

import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.AnalyticsEventFactory;
import de.torvatec.connected.lib.analytics.AnalyticsManager;
import de.torvatec.connected.lib.analytics.DefaultAnalytics;
import de.torvatec.connected.lib.analytics.DefaultAnalyticsEventFactory;
import de.torvatec.connected.lib.analytics.DefaultEventDetailsFactory;
import de.torvatec.connected.lib.analytics.EventDetailsFactory;
import de.torvatec.connected.lib.analytics.TelemetryAnalyticsManager;
import de.torvatec.connected.lib.analytics.common.AppBrand;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.legal.tracking.TrackingSettings;

/**
 * Static provider methods for the analytics bindings. Every call creates a new object, except
 * provideImageLoader, which returns whatever TelemetryClient.getInstance() returns.
 */
public class CarModule {

    public static AnalyticsManager provideDefaultFeature() {
        return new TelemetryAnalyticsManager();
    }

    /**
     * Maps the app's car brand to the AppBrand constant of the same name, and accepts only the two
     * brands handled below. Any other brand throws IllegalArgumentException, whose message is the
     * fixed text followed directly by getBrand() with no separator. A null from getCarBrand()
     * fails at the switch with a NullPointerException.
     */
    public static AnalyticsEventFactory provideBrandConfig(ConnectedApp connectedApp) {
        AppBrand appBrand;
        switch (connectedApp.getCarBrand()) {
            case BMW:
                appBrand = AppBrand.BMW;
                break;
            case MINI:
                appBrand = AppBrand.MINI;
                break;
            default:
                throw new IllegalArgumentException("Car Brand not supported" + connectedApp.getCarBrand().getBrand());
        }
        return new DefaultAnalyticsEventFactory(appBrand);
    }

    public static EventDetailsFactory provideLocale() {
        return new DefaultEventDetailsFactory();
    }

    public static TelemetryClient provideImageLoader() {
        return TelemetryClient.getInstance();
    }

    /**
     * Combines the six inputs into one DefaultAnalytics. The TelemetryClient parameter has the
     * type provideImageLoader returns.
     */
    public static Analytics provideDataStore(AnalyticsEventFactory eventFactory,
                                             AnalyticsManager analyticsManager,
                                             EventDetailsFactory eventDetailsFactory,
                                             TrackingSettings trackingSettings,
                                             TelemetryClient imageLoader,
                                             LoginState loginState) {
        return new DefaultAnalytics(eventFactory, analyticsManager, eventDetailsFactory, trackingSettings, imageLoader, loginState);
    }
}
