/*
 * Supplies a File that AppModule2.getCacheDirectory computes from the Context its provider
 * returns. CacheDirectoryProvider also supplies a File, but from getDownloadsDirectory with no
 * input, so the two bind the same type from different methods.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class FileDirectoryProvider implements Factory<File> {  
  private final javax.inject.Provider<Context> contextProvider;

  public FileDirectoryProvider(javax.inject.Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {  
    return Preconditions.checkNotNull(
        AppModule2.getCacheDirectory(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on every call.
   */
  public static Factory<File> create(javax.inject.Provider<Context> contextProvider) {  
    return new FileDirectoryProvider(contextProvider);
  }
}
