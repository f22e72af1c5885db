/*
 * Supplies the String that ApiModule.provideGatewayAppId derives from the Android Resources given
 * by the injected provider. Each get resolves Resources and calls the module again, so nothing is
 * cached. A null string throws NullPointerException through Preconditions.checkNotNull.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceStringBFactory implements Factory {
  private final Provider<Resources> resources;

  public ResourceStringBFactory(
      final Provider<Resources> resourcesProvider) {
    // Checked only when assertions are enabled.
    assert resourcesProvider != null;
    resources = resourcesProvider;
  }

  @Override
  public Object get() {
    return createResourceStringB();
  }

  public String createResourceStringB() {
    return Preconditions
        .checkNotNull(
            ApiModule.provideGatewayAppId(resources.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      final Provider<Resources> resources) {
    return new ResourceStringBFactory(resources);
  }
}
