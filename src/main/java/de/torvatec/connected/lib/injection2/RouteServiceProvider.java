/*
 * Builds an IntentFactory from an Android Context and a RouteManager via
 * AppModule2.createIntentFactory. Each get() queries both providers and passes their values
 * straight through, so the factory holds only the two providers.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import com.velmeto.api.services.RouteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.ah.intent.IntentFactory;

public final class RouteServiceProvider implements Factory<IntentFactory> {  
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<RouteManager> routeManagerProvider;

  public RouteServiceProvider(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<RouteManager> routeManagerProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert routeManagerProvider != null;
    this.routeManagerProvider = routeManagerProvider;
  }

  @Override
  public IntentFactory get() {  
    // Arguments are evaluated left to right, so the Context is obtained before the RouteManager;
    // if contextProvider.get() fails, routeManagerProvider is never queried.
    return Preconditions.checkNotNull(
        AppModule2.createIntentFactory(contextProvider.get(), routeManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntentFactory> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<RouteManager> routeManagerProvider) {  
    // Creates a new factory each call.
    return new RouteServiceProvider(contextProvider, routeManagerProvider);
  }
}
