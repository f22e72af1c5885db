/*
 * Reads the gateway API base URL string resource through ServiceUrls.getGatewayApiBaseUrl, using
 * Resources drawn from its provider on each get().
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GatewayBaseUrlFactory implements Factory<String> {
    private final ServiceUrls module;
    private final Provider<Resources> resourcesProvider;

    public GatewayBaseUrlFactory(ServiceUrls module, Provider<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public String get() {
        // The result is the raw resource text with nothing appended; the per-endpoint getters in
        // ServiceUrls add their paths to a base string of this kind.
        return Preconditions.checkNotNull(this.module.getGatewayApiBaseUrl(this.resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(ServiceUrls module, Provider<Resources> resourcesProvider) {
        return new GatewayBaseUrlFactory(module, resourcesProvider);
    }
}
