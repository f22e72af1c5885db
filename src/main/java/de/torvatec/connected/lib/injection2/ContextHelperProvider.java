/*
 * Builds a Launcher at each get() by passing the Context its provider returns to
 * AppModule2.createLauncher. Only the provider is stored, never the Context itself.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.compat.Launcher;

/**
 * Factory for a Launcher built from the application Context via AppModule2.createLauncher.
 */
public final class ContextHelperProvider implements Factory<Launcher> {  
  private final javax.inject.Provider<Context> contextProvider;

  public ContextHelperProvider(javax.inject.Provider<Context> contextProvider) {  
    // Assertions are off by default on the JVM and on Android, so a null provider usually gets
    // past this line and surfaces as NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Launcher get() {  
    return Preconditions.checkNotNull(
        AppModule2.createLauncher(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Launcher> create(javax.inject.Provider<Context> contextProvider) {  
    return new ContextHelperProvider(contextProvider);
  }
}
