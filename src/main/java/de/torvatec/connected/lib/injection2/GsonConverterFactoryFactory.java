/*
 * Wraps ApiModule.provideGsonConverterFactory so the injection graph can obtain a
 * GsonConverterFactory built from whatever Gson the provider returns at call time.
 */
package de.torvatec.connected.lib.injection2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryFactory implements Factory {
    private final Provider<Gson> gson;

    @Override
    public Object get() {
        return this.provideGsonConverterFactory();
    }

    public GsonConverterFactoryFactory(Provider<Gson> gson) {
        super();
        assert gson != null;
        this.gson = gson;
    }

    /**
     * The Gson provider is read on each call, and a null converter factory throws
     * NullPointerException instead of being returned.
     */
    public GsonConverterFactory provideGsonConverterFactory() {
        return Preconditions.checkNotNull(ApiModule.provideGsonConverterFactory(this.gson.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GsonConverterFactory> create(Provider<Gson> gson) {
        return new GsonConverterFactoryFactory(gson);
    }
}
