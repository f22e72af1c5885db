/*
 * Supplies IKmzZipService objects from an injected Android Context. The Context Provider is
 * resolved on each get() and passed to ServiceModule2.createKmzZipService, which builds a new
 * KmzZipService every time. create() returns a new wrapper per call, and asserts on the Provider
 * apply only with assertions enabled.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import de.torvatec.connected.lib.a4a.bco.map.common.IKmzZipService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KmzZipServiceProvider implements Factory<IKmzZipService> {
  private final Provider<Context> contextSource;

  public KmzZipServiceProvider(Provider<Context> contextSource) {
    assert contextSource != null;
    this.contextSource = contextSource;
  }

  @Override
  public IKmzZipService get() {
    return Preconditions.checkNotNull(
        ServiceModule2.createKmzZipService(contextSource.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKmzZipService> create(Provider<Context> contextSource) {
    return new KmzZipServiceProvider(contextSource);
  }
};
