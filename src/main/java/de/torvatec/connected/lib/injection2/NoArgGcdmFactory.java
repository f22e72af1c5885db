package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gcdm.errors.ErrorMapper;

/**
 * Stateless factory for ErrorMapper; one shared INSTANCE serves every caller because there is
 * nothing to configure.
 */
public final class NoArgGcdmFactory implements Factory<ErrorMapper> {
    private static final NoArgGcdmFactory INSTANCE = new NoArgGcdmFactory();

    @Override
    public ErrorMapper get() {
        return provideGcdmClient();
    }

    public ErrorMapper provideGcdmClient() {
        // Null from createErrorMapper fails fast with NullPointerException.
        return Preconditions.checkNotNull(AppModule2.createErrorMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ErrorMapper> create() {
        return INSTANCE;
    }
}
