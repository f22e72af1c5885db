/*
 * Supplies a File binding from AppModule2.getFilesDirectory, applied to the Context its provider
 * returns. get() goes through provideCacheDir(), and create() builds a new factory per call.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CacheDirFactory implements Factory<File> {
    private final Provider<Context> contextProvider;

    @Override
    public File get() {
        return provideCacheDir();
    }

    public CacheDirFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public File provideCacheDir() {
        // Each call reads the Context again and re-runs getFilesDirectory, so no File is kept
        // here; a null File throws NullPointerException.
        return Preconditions.checkNotNull(AppModule2.getFilesDirectory(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(Provider<Context> contextProvider) {
        return new CacheDirFactory(contextProvider);
    }
}
