package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless singleton factory; despite its name it returns the result of
 * ApiModule.provideLoggingInterceptor.
 */
public final class ServerConfigFactory implements Factory {
    private static final ServerConfigFactory INSTANCE;

    @Override
    public Object get() {
        return this.provideServerConfig();
    }

    public f.b.a_2 provideServerConfig() {
        // Called afresh on each get(); a null interceptor throws NullPointerException here.
        return Preconditions.checkNotNull(ApiModule.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<f.b.a_2> create() {
        return INSTANCE;
    }

    static {
        INSTANCE = new ServerConfigFactory();
    }
}
