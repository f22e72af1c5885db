package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the c_2 binding; each get() asks the Context provider afresh and delegates to
 * AppModule2.provideContextService, so caching depends on how the graph wraps this factory.
 */
public final class ContextServiceFactory implements Factory<com.h.a.a.a_2.c_2> {
    private final Provider<Context> contextProvider;

    @Override
    public com.h.a.a.a_2.c_2 get() {
        return provideContextService();
    }

    public ContextServiceFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public com.h.a.a.a_2.c_2 provideContextService() {
        // A null result from the module method throws NullPointerException here instead of leaking
        // into injected fields.
        return Preconditions.checkNotNull(AppModule2.provideContextService(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.h.a.a.a_2.c_2> create(Provider<Context> contextProvider) {
        return new ContextServiceFactory(contextProvider);
    }
}
