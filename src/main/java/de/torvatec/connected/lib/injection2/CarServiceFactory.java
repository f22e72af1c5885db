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

/**
 * Supplies Analytics by passing six providers to CarModule.provideDataStore. Each provider is read
 * afresh on every get(), so whether instances are shared depends on the providers passed in, not
 * on this class.
 */
public final class CarServiceFactory implements Factory<Analytics> {
    private final Provider<AnalyticsEventFactory> configProvider;
    private final Provider<AnalyticsManager> vehicleProvider;
    private final Provider<EventDetailsFactory> settingsProvider;
    private final Provider<TrackingSettings> legalProvider;
    private final Provider<com.microsoft.applicationinsights.library.TelemetryClient> imageLoaderProvider;
    private final Provider<LoginState> appointmentProvider;

    /**
     * The asserts run only when assertions are enabled. Without them, a null provider surfaces
     * later as a NullPointerException inside get().
     */
    public CarServiceFactory(
            Provider<AnalyticsEventFactory> configProvider,
            Provider<AnalyticsManager> vehicleProvider,
            Provider<EventDetailsFactory> settingsProvider,
            Provider<TrackingSettings> legalProvider,
            Provider<com.microsoft.applicationinsights.library.TelemetryClient> imageLoaderProvider,
            Provider<LoginState> appointmentProvider) {
        assert configProvider != null;
        this.configProvider = configProvider;
        assert vehicleProvider != null;
        this.vehicleProvider = vehicleProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert legalProvider != null;
        this.legalProvider = legalProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert appointmentProvider != null;
        this.appointmentProvider = appointmentProvider;
    }

    @Override
    public Analytics get() {
        // Arguments are evaluated left to right, so the providers are read in the order listed. If
        // any provider fails, provideDataStore is never reached. A null result throws a
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(CarModule.provideDataStore(
                this.configProvider.get(),
                this.vehicleProvider.get(),
                this.settingsProvider.get(),
                this.legalProvider.get(),
                this.imageLoaderProvider.get(),
                this.appointmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory on every call. It does not cache, and it does not check its arguments
     * beyond the constructor's asserts.
     */
    public static Factory<Analytics> create(
            Provider<AnalyticsEventFactory> configProvider,
            Provider<AnalyticsManager> vehicleProvider,
            Provider<EventDetailsFactory> settingsProvider,
            Provider<TrackingSettings> legalProvider,
            Provider<com.microsoft.applicationinsights.library.TelemetryClient> imageLoaderProvider,
            Provider<LoginState> appointmentProvider) {
        return new CarServiceFactory(configProvider, vehicleProvider, settingsProvider, legalProvider, imageLoaderProvider, appointmentProvider);
    }
}
