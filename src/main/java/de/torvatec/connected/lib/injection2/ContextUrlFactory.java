/*
 * Derives the context endpoint URL from a base URL String supplied by its provider, through
 * ServiceUrls.getContextUrl.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextUrlFactory implements Factory<String> {
    private final ServiceUrls module;
    /**
     * Supplies the base URL; any String is accepted, and it is read again on each get().
     */
    private final Provider<String> gatewayUrlProvider;

    public ContextUrlFactory(ServiceUrls module, Provider<String> gatewayUrlProvider) {
        assert module != null;
        this.module = module;
        assert gatewayUrlProvider != null;
        this.gatewayUrlProvider = gatewayUrlProvider;
    }

    @Override
    public String get() {
        // Example: a base of B yields B/api/gateway/context/. String concatenation never produces
        // null, so this null check cannot fire.
        return Preconditions.checkNotNull(this.module.getContextUrl(this.gatewayUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(ServiceUrls module, Provider<String> gatewayUrlProvider) {
        return new ContextUrlFactory(module, gatewayUrlProvider);
    }
}
