package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.storage.ContextStorage;

import javax.inject.Provider;

/**
 * Factory for ContextStorage built from a Context; no instance is cached, so every get() calls
 * provideContextStorage again.
 */
public final class ContextStorageFactory implements Factory<ContextStorage> {
    private final Provider<Context> contextProvider;

    @Override
    public ContextStorage get() {
        return provideContextStorage();
    }

    public ContextStorageFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public ContextStorage provideContextStorage() {
        // Null from provideContextStorage fails fast with NullPointerException.
        return Preconditions.checkNotNull(AppModule2.provideContextStorage(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContextStorage> create(Provider<Context> contextProvider) {
        return new ContextStorageFactory(contextProvider);
    }
}
