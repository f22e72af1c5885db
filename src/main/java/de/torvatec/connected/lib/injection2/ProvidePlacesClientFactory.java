/*
 * Dagger Factory for PlacesClient: each get() resolves a Context and Resources and calls
 * PlacesModule.createPlacesClient. That method runs Places.initialize with the resource key and
 * then asks Places for a client, so every get() repeats both steps.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class ProvidePlacesClientFactory implements dagger.internal.Factory<PlacesClient> {
  private final PlacesModule module;
  private final javax.inject.Provider<Context> context;
  private final javax.inject.Provider<Resources> resources;

  public ProvidePlacesClientFactory(
      PlacesModule module,
      javax.inject.Provider<Context> context,
      javax.inject.Provider<Resources> resources) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert resources != null;
    this.resources = resources;
  }

  @Override
  public PlacesClient get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.createPlacesClient(context.get(), resources.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PlacesClient> create(
      PlacesModule module,
      javax.inject.Provider<Context> context,
      javax.inject.Provider<Resources> resources) {
    return new ProvidePlacesClientFactory(module, context, resources);
  }
}
