/*
 * Supplies the remote-services URL: ServiceUrls.getRemoteServicesUrl joins the gateway base URL
 * resource and the remote services path resource.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteServicesUrlFactory implements Factory<String> {
    private final ServiceUrls module;
    private final Provider<Resources> resourcesProvider;

    public RemoteServicesUrlFactory(ServiceUrls module, Provider<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public String get() {
        // If the base resource is B and the path resource is P, the result is BP with no separator
        // inserted; a missing resource makes getString throw Resources.NotFoundException.
        return Preconditions.checkNotNull(this.module.getRemoteServicesUrl(this.resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(ServiceUrls module, Provider<Resources> resourcesProvider) {
        return new RemoteServicesUrlFactory(module, resourcesProvider);
    }
}
