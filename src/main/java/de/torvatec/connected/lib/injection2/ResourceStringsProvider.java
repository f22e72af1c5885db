/*
 * Supplies a Brand by fetching Android Resources from a provider at each get and passing them to
 * the held GatewayModule's createResourceStrings. That method delegates to AppBrandKt.getAppBrand,
 * and every call repeats the lookup.
 */
package de.torvatec.connected.lib.injection2;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.util.brand.Brand;
import javax.inject.Provider;

public final class ResourceStringsProvider implements Factory<Brand> {
  private final GatewayModule gatewayModule;

  private final Provider<Resources> resources;

  public ResourceStringsProvider(GatewayModule gatewayModule, Provider<Resources> resources) {
    assert gatewayModule != null;
    this.gatewayModule = gatewayModule;
    assert resources != null;
    this.resources = resources;
  }

  @Override
  public Brand get() {
    return provideResourceStrings();
  }

  public Brand provideResourceStrings() {
    // Throws NullPointerException with the message below if the brand lookup returns null.
    return checkNotNull(gatewayModule.createResourceStrings(resources.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Brand> providerOfResourceStrings(GatewayModule gatewayModule, Provider<Resources> resources) {
    return new ResourceStringsProvider(gatewayModule, resources);
  }
}
