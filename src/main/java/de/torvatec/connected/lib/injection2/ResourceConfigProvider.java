/*
 * Builds a CrashReporter from a CrashListener and Android Resources via
 * AppModule2.createCrashReporter. Both inputs are fetched from their providers inside each get(),
 * so nothing is built when the factory is constructed. The CrashListener is of the type that
 * ConfigProvider supplies.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.crash.CrashListener;
import de.torvatec.connected.lib.common.crash.CrashReporter;

public final class ResourceConfigProvider implements Factory<CrashReporter> {  
  /**
   * Holding providers instead of values puts off the listener lookup until a CrashReporter is
   * requested.
   */
  private final javax.inject.Provider<CrashListener> crashListenerProvider;
  private final javax.inject.Provider<Resources> resourcesProvider;

  public ResourceConfigProvider(javax.inject.Provider<CrashListener> crashListenerProvider, javax.inject.Provider<Resources> resourcesProvider) {  
    // Each assert pairs with the assignment after it; with assertions disabled, either field may
    // end up null, and the failure only shows at get().
    assert crashListenerProvider != null;
    this.crashListenerProvider = crashListenerProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CrashReporter get() {  
    // The listener comes first, then resources, matching createCrashReporter's parameters. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(
        AppModule2.createCrashReporter(crashListenerProvider.get(), resourcesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashReporter> create(javax.inject.Provider<CrashListener> crashListenerProvider, javax.inject.Provider<Resources> resourcesProvider) {  
    return new ResourceConfigProvider(crashListenerProvider, resourcesProvider);
  }
}
