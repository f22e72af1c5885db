/*
 * Hands out the TimeSource that AppModule2.createTimeSource returns, and throws
 * NullPointerException instead of passing a null on.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.util.time.TimeSource;

/**
 * Stateless factory for TimeSource; every get() calls AppModule2.createTimeSource again.
 */
public final class CommonEntityProvider implements Factory<TimeSource> {  

  /**
   * Built once at class load and returned by every create(), so the identity of the factory says
   * nothing about the identity of the TimeSource.
   */
  private static final CommonEntityProvider instance = new CommonEntityProvider();

  @Override
  public TimeSource get() {  
    return Preconditions.checkNotNull(
        AppModule2.createTimeSource(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeSource> create() {  
    return instance;
  }
}
