/*
 * Creates a GeoCoder for the Context supplied by its provider, through AppModule.createGeoCoder.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import com.velmeto.api.services.GeoCoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeoCoderFactory implements Factory<GeoCoder> {
    private final AppModule module;
    /**
     * Resolved in get(); the constructor only stores the provider.
     */
    private final Provider<Context> contextProvider;

    public GeoCoderFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public GeoCoder get() {
        // AppModule constructs a new GeoCoder on every call, so each get() yields a distinct
        // instance, and the null check cannot trip on a freshly constructed object.
        return Preconditions.checkNotNull(this.module.createGeoCoder(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GeoCoder> create(AppModule module, Provider<Context> contextProvider) {
        return new GeoCoderFactory(module, contextProvider);
    }
}
