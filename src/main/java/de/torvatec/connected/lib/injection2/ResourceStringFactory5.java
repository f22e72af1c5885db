/*
 * Returns the String that ApiModule.provideGatewayApiKey obtains from the Android Resources
 * supplied by the provider. Each call resolves Resources and asks the module again, with no
 * caching in this class. If the module returns null, Preconditions.checkNotNull throws
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceStringFactory5 implements Factory {
  private final Provider<Resources> resources;

  public ResourceStringFactory5(
      final Provider<Resources> resourcesProvider) {
    // Runs only when assertions are enabled.
    assert resourcesProvider != null;
    resources = resourcesProvider;
  }

  @Override
  public Object get() {
    return createResourceString();
  }

  public String createResourceString() {
    return Preconditions
        .checkNotNull(
            ApiModule.provideGatewayApiKey(resources.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      final Provider<Resources> resources) {
    return new ResourceStringFactory5(resources);
  }
}
