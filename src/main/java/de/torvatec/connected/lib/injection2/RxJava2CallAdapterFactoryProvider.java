/*
 * Supplies the RxJava2CallAdapterFactory from ApiModule.provideRxJava2CallAdapterFactory. With no
 * dependencies, create always returns the same static instance.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RxJava2CallAdapterFactoryProvider implements Factory<RxJava2CallAdapterFactory> {
  private static final RxJava2CallAdapterFactoryProvider INSTANCE =
      new RxJava2CallAdapterFactoryProvider();

  @Override
  public RxJava2CallAdapterFactory get() {
    // The module method runs again on every get(); a null return becomes a NullPointerException.
    return Preconditions.checkNotNull(
        ApiModule.provideRxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxJava2CallAdapterFactory> create() {
    return INSTANCE;
  }
}
