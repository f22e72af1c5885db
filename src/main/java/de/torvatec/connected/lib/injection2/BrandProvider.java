/*
 * Produces an AnalyticsEventFactory by reading the ConnectedApp from its provider and passing it
 * to the static CarModule.provideBrandConfig, so no module instance is held.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.analytics.AnalyticsEventFactory;

import javax.inject.Provider;

public final class BrandProvider implements Factory<AnalyticsEventFactory> {
    private final Provider<ConnectedApp> connectedAppProvider;

    public BrandProvider(Provider<ConnectedApp> connectedAppProvider) {
        assert connectedAppProvider != null;
        this.connectedAppProvider = connectedAppProvider;
    }

    @Override
    public AnalyticsEventFactory get() {
        return provide();
    }

    public AnalyticsEventFactory provide() {
        // For an unsupported brand, provideBrandConfig throws IllegalArgumentException, which
        // leaves get() unchanged, so the null check never sees it.
        return Preconditions.checkNotNull(CarModule.provideBrandConfig(connectedAppProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AnalyticsEventFactory> create(Provider<ConnectedApp> connectedAppProvider) {
        return new BrandProvider(connectedAppProvider);
    }
}
