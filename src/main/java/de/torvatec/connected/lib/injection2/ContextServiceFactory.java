package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the SecretKeys binding; each get() asks the Context provider afresh and delegates to
 * AppModule2.createDeviceIdentifier, so caching depends on how the graph wraps this factory.
 */
public final class ContextServiceFactory implements Factory<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> {
    private final Provider<Context> contextProvider;

    @Override
    public com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys get() {
        return createDeviceIdentifier();
    }

    public ContextServiceFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys createDeviceIdentifier() {
        // A null result from the module method throws NullPointerException here instead of leaking
        // into injected fields.
        return Preconditions.checkNotNull(AppModule2.createDeviceIdentifier(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> create(Provider<Context> contextProvider) {
        return new ContextServiceFactory(contextProvider);
    }
}
