/*
 * Supplies a String by passing the Resources from its provider to AppModule2.getAndroidString.
 * get() delegates to provideResourceName(), and create() builds a new factory per call.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceNameFactory implements Factory<String> {
    private final Provider<Resources> resourcesProvider;


    @Override
    public String get() {
        return provideResourceName();
    }

    public ResourceNameFactory(Provider<Resources> resourcesProvider) {
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    public String provideResourceName() {
        // Resources is fetched and getAndroidString is re-run on every call; only a null String is
        // rejected, with a NullPointerException.
        return Preconditions.checkNotNull(AppModule2.getAndroidString(this.resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(Provider<Resources> resourcesProvider) {
        return new ResourceNameFactory(resourcesProvider);
    }
}
