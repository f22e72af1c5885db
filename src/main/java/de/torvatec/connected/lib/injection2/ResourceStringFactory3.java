/*
 * Supplies a String by calling getBrandConnectedName on a held AppModule2 instance, with the
 * Resources from its provider. Its sibling factories call AppModule2 methods statically, but this
 * one needs the module object itself, passed into create() alongside the provider.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceStringFactory3 implements Factory<String> {
    /**
     * Kept for the factory's lifetime, so every call uses the same module object.
     */
    private final AppModule2 serviceModule;
    private final Provider<Resources> resourcesProvider;

    @Override
    public String get() {
        return provideResourceString();
    }

    public ResourceStringFactory3(AppModule2 serviceModule, Provider<Resources> resourcesProvider) {
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    public String provideResourceString() {
        return Preconditions.checkNotNull(this.serviceModule.getBrandConnectedName(this.resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(AppModule2 serviceModule, Provider<Resources> resourcesProvider) {
        return new ResourceStringFactory3(serviceModule, resourcesProvider);
    }
}
