/*
 * Turns a Context from its provider into an AssetManager via AppModule2.getAssetManager, with
 * get() delegating to getAssetManager() and create() building a new factory around the given
 * provider. A null result from the module call is rejected with a NullPointerException rather than
 * handed to the graph.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for AssetManager derived from a Context; no instance is cached, so every get() calls
 * getAssetManager again.
 */
public final class AssetManagerFactory implements Factory<AssetManager> {
    private final Provider<Context> contextProvider;

    @Override
    public AssetManager get() {
        return getAssetManager();
    }

    public AssetManagerFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public AssetManager getAssetManager() {
        return Preconditions.checkNotNull(AppModule2.getAssetManager(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AssetManager> create(Provider<Context> contextProvider) {
        return new AssetManagerFactory(contextProvider);
    }
}
