/*
 * Supplies the JS app communication protocol version as an Integer. It takes a Resources object
 * from its provider and passes it to the static JsAppModule.provideProtocolVersion, so no module
 * instance is held. The value is read again on each get(), and the boxed result is null-checked
 * before being returned.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProtocolVersionFactory implements Factory {
  private final Provider<Resources> resourcesProvider;

  @Override
  public Object get() {
    return provideProtocolVersion();
  }

  public ProtocolVersionFactory(Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public Integer provideProtocolVersion() {
    return Preconditions.checkNotNull(
        JsAppModule.provideProtocolVersion(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(Provider<Resources> resourcesProvider) {
    return new ProtocolVersionFactory(resourcesProvider);
  }
}
