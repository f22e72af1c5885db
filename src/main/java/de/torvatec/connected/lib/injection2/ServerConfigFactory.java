/*
 * Supplies an HttpLoggingInterceptor from ApiModule.provideLoggingInterceptor through one shared
 * factory instance with no fields, whatever the class name suggests.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerConfigFactory implements Factory {
    private static final ServerConfigFactory INSTANCE;

    @Override
    public Object get() {
        return this.provideServerConfig();
    }

    /**
     * Calls the module on every get(); a null interceptor throws NullPointerException.
     */
    public okhttp3.logging.HttpLoggingInterceptor provideServerConfig() {
        return Preconditions.checkNotNull(ApiModule.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Always returns INSTANCE, created once in the static initializer.
     */
    public static Factory<okhttp3.logging.HttpLoggingInterceptor> create() {
        return INSTANCE;
    }

    static {
        INSTANCE = new ServerConfigFactory();
    }
}
