/*
 * Creates DepartureConfirmation objects for Dagger. Each get() resolves a NetworkMonitor and
 * Analytics and passes them to RemoteServicesFactories.createRemoteServiceNetworkInteractor; a
 * null result throws.
 */
package de.torvatec.connected.lib.injection2;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.wifi.NetworkMonitor;
import de.torvatec.connected.lib.remote_services.control.DepartureConfirmation;

import static dagger.internal.Preconditions.checkNotNull;

public final class RemoteServiceSettingsFactory implements Factory<DepartureConfirmation>
{
    private final Provider<NetworkMonitor> networkMonitorProvider;
    private final Provider<Analytics> analyticsProvider;

    public RemoteServiceSettingsFactory(Provider<NetworkMonitor> networkMonitorProvider, Provider<Analytics> analyticsProvider)
    {
        // With assertions disabled these checks are skipped, and a null provider only fails on the
        // first get().
        assert networkMonitorProvider != null;
        this.networkMonitorProvider = networkMonitorProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public DepartureConfirmation get()
    {
        return provideRemoteServiceSettings();
    }

    public DepartureConfirmation provideRemoteServiceSettings()
    {
        // No instance is kept. Every get() returns whatever the module method builds from freshly
        // resolved arguments, network monitor first.
        return checkNotNull(RemoteServicesFactories.createRemoteServiceNetworkInteractor(networkMonitorProvider.get(), analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DepartureConfirmation> create(Provider<NetworkMonitor> networkMonitorProvider, Provider<Analytics> analyticsProvider)
    {
        return new RemoteServiceSettingsFactory(networkMonitorProvider, analyticsProvider);
    }
}
