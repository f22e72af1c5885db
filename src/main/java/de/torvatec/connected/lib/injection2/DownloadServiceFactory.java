/*
 * Supplies a DownloadQueue by passing the provided Context to AppModule.createDownloadService,
 * which wraps the platform DownloadManager.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.DownloadQueue;

import javax.inject.Provider;

public final class DownloadServiceFactory implements Factory<DownloadQueue> {
    private final AppModule module;
    /**
     * Read in get(), not in the constructor, so the Context is resolved only when a queue is
     * requested.
     */
    private final Provider<Context> contextProvider;

    public DownloadServiceFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public DownloadQueue get() {
        // Each get() fetches a Context and builds a new DownloadManagerWrapper around that
        // Context's DownloadManager; a null result throws NullPointerException.
        return Preconditions.checkNotNull(this.module.createDownloadService(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DownloadQueue> create(AppModule module, Provider<Context> contextProvider) {
        return new DownloadServiceFactory(module, contextProvider);
    }
}
