/*
 * Produces a MenuTileProvider each time get() runs, by passing the current Context from its
 * provider into AppModule2.createMenuTileProvider, and throws NullPointerException if that yields
 * null.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.destinations.menu.MenuTileProvider;

/**
 * Factory for MenuTileProvider built from a Context via AppModule2.createMenuTileProvider.
 */
public final class DestinationsProvider implements Factory<MenuTileProvider> {  
  private final javax.inject.Provider<Context> contextProvider;

  public DestinationsProvider(javax.inject.Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MenuTileProvider get() {  
    // contextProvider.get() runs before createMenuTileProvider, so an exception from the Context
    // provider passes out of get() unchanged.
    return Preconditions.checkNotNull(
        AppModule2.createMenuTileProvider(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuTileProvider> create(javax.inject.Provider<Context> contextProvider) {  
    // Unlike the factories without inputs, each call builds a new factory bound to the given
    // provider.
    return new DestinationsProvider(contextProvider);
  }
}
