/*
 * Supplies the Autonavi places search URL as a String: on each get() it resolves Resources through
 * its provider and passes them to ServiceUrls.getAutonaviPlacesSearchUrl.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AutonaviSearchUrlFactory implements Factory<String> {
    private final ServiceUrls module;
    private final Provider<Resources> resourcesProvider;

    public AutonaviSearchUrlFactory(ServiceUrls module, Provider<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public String get() {
        // Resources are fetched from the provider before the module call runs; a null string from
        // the module is rejected by checkNotNull with a NullPointerException.
        return Preconditions.checkNotNull(this.module.getAutonaviPlacesSearchUrl(this.resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(ServiceUrls module, Provider<Resources> resourcesProvider) {
        return new AutonaviSearchUrlFactory(module, resourcesProvider);
    }
}
