/*
 * Provides the CrashListener made by AppModule2.createCrashListener; ResourceConfigProvider takes
 * a provider of this same type when it builds a CrashReporter.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.crash.CrashListener;

/**
 * Stateless factory for CrashListener; get() calls AppModule2.createCrashListener every time.
 */
public final class ConfigProvider implements Factory<CrashListener> {  

  /**
   * One instance serves all create() calls, since it carries no state.
   */
  private static final ConfigProvider instance = new ConfigProvider();

  @Override
  public CrashListener get() {  
    return Preconditions.checkNotNull(
        AppModule2.createCrashListener(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashListener> create() {  
    return instance;
  }
}
