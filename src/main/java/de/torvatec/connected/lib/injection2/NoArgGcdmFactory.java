package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gcdm.internal.client.GcdmClient;

/**
 * Stateless factory for GcdmClient; one shared INSTANCE serves every caller because there is
 * nothing to configure.
 */
public final class NoArgGcdmFactory implements Factory<GcdmClient> {
    private static final NoArgGcdmFactory INSTANCE = new NoArgGcdmFactory();

    @Override
    public GcdmClient get() {
        return provideGcdmClient();
    }

    public GcdmClient provideGcdmClient() {
        // Null from provideGcdmClient fails fast with NullPointerException.
        return Preconditions.checkNotNull(AppModule2.provideGcdmClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GcdmClient> create() {
        return INSTANCE;
    }
}
