/*
 * Derives the pds endpoint URL from the base URL String its provider supplies, through
 * ServiceUrls.getPdsUrl.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdsUrlFactory implements Factory<String> {
    private final ServiceUrls module;
    private final Provider<String> gatewayUrlProvider;

    public PdsUrlFactory(ServiceUrls module, Provider<String> gatewayUrlProvider) {
        assert module != null;
        this.module = module;
        assert gatewayUrlProvider != null;
        this.gatewayUrlProvider = gatewayUrlProvider;
    }

    @Override
    public String get() {
        // Example: base B becomes B/api/gateway/pds/. The base is read from the provider on each
        // call, so a provider returning a different base yields a different URL.
        return Preconditions.checkNotNull(this.module.getPdsUrl(this.gatewayUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(ServiceUrls module, Provider<String> gatewayUrlProvider) {
        return new PdsUrlFactory(module, gatewayUrlProvider);
    }
}
