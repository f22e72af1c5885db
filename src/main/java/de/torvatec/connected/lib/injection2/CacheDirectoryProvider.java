/*
 * Supplies a File from AppModule2.getDownloadsDirectory, which takes no Context or other input; a
 * null directory throws NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class CacheDirectoryProvider implements Factory<File> {  

  /**
   * Shared by all create() calls because the factory has no state.
   */
  private static final CacheDirectoryProvider instance = new CacheDirectoryProvider();

  @Override
  public File get() {  
    return Preconditions.checkNotNull(
        AppModule2.getDownloadsDirectory(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create() {  
    return instance;
  }
}
