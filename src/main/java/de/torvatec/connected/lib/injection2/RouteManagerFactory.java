/*
 * Supplies a RouteManager to Dagger by fetching a Context from the stored provider whenever get()
 * runs and passing it to AppModule2.createRouteManager.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import com.velmeto.api.services.RouteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouteManagerFactory implements Factory<RouteManager> {
  private final Provider<Context> contextProvider;

  public RouteManagerFactory(
      Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RouteManager get() {
    // Each call builds through AppModule2 again; a null manager raises a NullPointerException.
    return Preconditions.checkNotNull(
        AppModule2.createRouteManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteManager> create(
      Provider<Context> contextProvider) {
    // Equivalent to calling the constructor.
    return new RouteManagerFactory(contextProvider);
  }
}
