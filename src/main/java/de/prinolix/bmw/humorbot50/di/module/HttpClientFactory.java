/*
 * Exposes the OkHttpClient from ConfigurationModule as a provider. It asks the module on every
 * get() and rejects a null client.
 */
package de.prinolix.bmw.humorbot50.di.module;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientFactory implements Factory<OkHttpClient> {
    private final ConfigurationModule module;

    public HttpClientFactory(ConfigurationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideHttpClient();
    }

    public OkHttpClient provideHttpClient() {
        // A null client from Configuration surfaces here as a NullPointerException with this
        // message, at first use rather than when the graph is built.
        return Preconditions.checkNotNull(module.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(ConfigurationModule module) {
        return new HttpClientFactory(module);
    }
}
