/*
 * Yields the String that ApiModule.provideGatewayAppSecret reads from the Android Resources held
 * by the provider. Every get call fetches Resources and calls the module anew, so no value is kept
 * here. A null return ends in NullPointerException with the fixed message.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceStringCFactory implements Factory {
  private final Provider<Resources> resources;

  public ResourceStringCFactory(
      final Provider<Resources> resourcesProvider) {
    // Active only when assertions are enabled.
    assert resourcesProvider != null;
    resources = resourcesProvider;
  }

  @Override
  public Object get() {
    return createResourceStringC();
  }

  public String createResourceStringC() {
    return Preconditions
        .checkNotNull(
            ApiModule.provideGatewayAppSecret(resources.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      final Provider<Resources> resources) {
    return new ResourceStringCFactory(resources);
  }
}
