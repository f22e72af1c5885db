/*
 * Supplies a String binding by taking a ConnectedApp from its provider and passing it to
 * AppModule2.getAppVersion. Both get() and getAppVersion() follow that same path, and create()
 * wraps a provider in a new factory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ConnectedApp;

import javax.inject.Provider;

public final class AppConfigStringFactory implements Factory<String> {
    /**
     * Queried on every getAppVersion call, so each String reflects whatever ConnectedApp the
     * provider hands out at that moment.
     */
    private final Provider<ConnectedApp> appConfigProvider;

    @Override
    public String get() {
        return getAppVersion();
    }

    public AppConfigStringFactory(Provider<ConnectedApp> appConfigProvider) {
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
    }

    public String getAppVersion() {
        return Preconditions.checkNotNull(AppModule2.getAppVersion(this.appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(Provider<ConnectedApp> appConfigProvider) {
        return new AppConfigStringFactory(appConfigProvider);
    }
}
