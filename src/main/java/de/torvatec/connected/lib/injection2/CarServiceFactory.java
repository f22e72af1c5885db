/*
 * Assembles the Analytics object by drawing six collaborators from their providers and passing
 * them to the static CarModule.provideDataStore; no module instance is held. Each get() asks every
 * provider again, so whether the collaborators are shared or fresh depends on how those providers
 * are bound. The constructor and create() only store the providers, and nothing is resolved until
 * get().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.AnalyticsEventFactory;
import de.torvatec.connected.lib.analytics.AnalyticsManager;
import de.torvatec.connected.lib.analytics.EventDetailsFactory;
import de.torvatec.connected.lib.legal.tracking.TrackingSettings;

import javax.inject.Provider;

public final class CarServiceFactory implements Factory<Analytics> {
    /**
     * Each field is a Provider rather than a value, so resolution is deferred to get() and repeats
     * on every call.
     */
    private final Provider<AnalyticsEventFactory> analyticsEventFactoryProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<EventDetailsFactory> eventDetailsFactoryProvider;
    private final Provider<TrackingSettings> trackingSettingsProvider;
    /**
     * Written fully qualified; the Application Insights TelemetryClient is the fifth argument
     * passed to provideDataStore.
     */
    private final Provider<com.microsoft.applicationinsights.library.TelemetryClient> telemetryClientProvider;
    private final Provider<LoginState> loginStateProvider;

    public CarServiceFactory(
            Provider<AnalyticsEventFactory> analyticsEventFactoryProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<EventDetailsFactory> eventDetailsFactoryProvider,
            Provider<TrackingSettings> trackingSettingsProvider,
            Provider<com.microsoft.applicationinsights.library.TelemetryClient> telemetryClientProvider,
            Provider<LoginState> loginStateProvider) {
        // Java asserts are skipped unless assertions are enabled, so these checks do not reliably
        // stop null providers at construction.
        assert analyticsEventFactoryProvider != null;
        this.analyticsEventFactoryProvider = analyticsEventFactoryProvider;
        assert analyticsManagerProvider != null;
        this.analyticsManagerProvider = analyticsManagerProvider;
        assert eventDetailsFactoryProvider != null;
        this.eventDetailsFactoryProvider = eventDetailsFactoryProvider;
        assert trackingSettingsProvider != null;
        this.trackingSettingsProvider = trackingSettingsProvider;
        assert telemetryClientProvider != null;
        this.telemetryClientProvider = telemetryClientProvider;
        assert loginStateProvider != null;
        this.loginStateProvider = loginStateProvider;
    }

    @Override
    public Analytics get() {
        // Arguments are evaluated left to right, so the providers are consulted in field order; if
        // provideDataStore returns null, checkNotNull throws NullPointerException instead of
        // handing the null out.
        return Preconditions.checkNotNull(CarModule.provideDataStore(
                this.analyticsEventFactoryProvider.get(),
                this.analyticsManagerProvider.get(),
                this.eventDetailsFactoryProvider.get(),
                this.trackingSettingsProvider.get(),
                this.telemetryClientProvider.get(),
                this.loginStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Analytics> create(
            Provider<AnalyticsEventFactory> analyticsEventFactoryProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<EventDetailsFactory> eventDetailsFactoryProvider,
            Provider<TrackingSettings> trackingSettingsProvider,
            Provider<com.microsoft.applicationinsights.library.TelemetryClient> telemetryClientProvider,
            Provider<LoginState> loginStateProvider) {
        // Static entry point equivalent to the constructor; every call yields a new factory over
        // the same providers.
        return new CarServiceFactory(analyticsEventFactoryProvider, analyticsManagerProvider, eventDetailsFactoryProvider, trackingSettingsProvider, telemetryClientProvider, loginStateProvider);
    }
}
