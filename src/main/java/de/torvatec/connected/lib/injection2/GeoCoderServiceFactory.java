package de.torvatec.connected.lib.injection2;

import com.velmeto.api.services.GeoCoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.geocoding.GeoCoderService;

import javax.inject.Provider;

/**
 * Dagger factory that builds a GeoCoderService around a GeoCoder taken from its provider on every
 * get().
 */
public final class GeoCoderServiceFactory implements Factory<GeoCoderService> {
    private final Provider<GeoCoder> geoCoderProvider;

    @Override
    public GeoCoderService get() {
        return provideGeoCoderService();
    }

    /**
     * The assert only fires when assertions are enabled, so a null provider may otherwise surface
     * later in get().
     */
    public GeoCoderServiceFactory(Provider<GeoCoder> geoCoderProvider) {
        assert geoCoderProvider != null;
        this.geoCoderProvider = geoCoderProvider;
    }

    public GeoCoderService provideGeoCoderService() {
        // Null from the module throws NullPointerException here.
        return Preconditions.checkNotNull(AppModule2.provideGeoCoderService(this.geoCoderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GeoCoderService> create(Provider<GeoCoder> geoCoderProvider) {
        return new GeoCoderServiceFactory(geoCoderProvider);
    }
}
