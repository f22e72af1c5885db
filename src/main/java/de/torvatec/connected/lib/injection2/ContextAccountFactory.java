package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.certificates.CertificateProvider;

import javax.inject.Provider;

/**
 * Dagger factory for CertificateProvider; no instance is cached, so every get() calls
 * AppModule2.createCertificateProvider with the current Context.
 */
public final class ContextAccountFactory implements Factory<CertificateProvider> {
    private final Provider<Context> contextProvider;

    @Override
    public CertificateProvider get() {
        return provideAccount();
    }

    public ContextAccountFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public CertificateProvider provideAccount() {
        // Null from createCertificateProvider fails fast with NullPointerException carrying the message
        // below.
        return Preconditions.checkNotNull(AppModule2.createCertificateProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CertificateProvider> create(Provider<Context> contextProvider) {
        return new ContextAccountFactory(contextProvider);
    }
}
