/*
 * Adapts the GeoCoder from its provider into the Geocoder2 type by passing it to
 * AppModule2.createGeoCoderWrapper. get() goes through provideGeoCoderService(), and create()
 * builds a new factory per call.
 */
package de.torvatec.connected.lib.injection2;

import com.velmeto.api.services.GeoCoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;

import javax.inject.Provider;

/**
 * Dagger factory that builds a Geocoder2 around a GeoCoder taken from its provider on every
 * get().
 */
public final class GeoCoderServiceFactory implements Factory<Geocoder2> {
    private final Provider<GeoCoder> geoCoderProvider;

    @Override
    public Geocoder2 get() {
        return provideGeoCoderService();
    }

    public GeoCoderServiceFactory(Provider<GeoCoder> geoCoderProvider) {
        assert geoCoderProvider != null;
        this.geoCoderProvider = geoCoderProvider;
    }

    public Geocoder2 provideGeoCoderService() {
        // The GeoCoder is fetched again on each call, so whether repeated Geocoder2 objects share
        // one GeoCoder depends on that provider's scope; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(AppModule2.createGeoCoderWrapper(this.geoCoderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Geocoder2> create(Provider<GeoCoder> geoCoderProvider) {
        return new GeoCoderServiceFactory(geoCoderProvider);
    }
}
