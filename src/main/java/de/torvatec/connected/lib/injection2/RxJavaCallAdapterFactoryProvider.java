/*
 * Supplies the RxJava 1 RxJavaCallAdapterFactory from ApiModule.provideRxJavaCallAdapterFactory.
 * Having no dependencies, the factory is a single static instance returned by create.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class RxJavaCallAdapterFactoryProvider implements Factory<RxJavaCallAdapterFactory> {
  private static final RxJavaCallAdapterFactoryProvider INSTANCE =
      new RxJavaCallAdapterFactoryProvider();

  @Override
  public RxJavaCallAdapterFactory get() {
    // Calls the module method on each get(); a null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        ApiModule.provideRxJavaCallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxJavaCallAdapterFactory> create() {
    return INSTANCE;
  }
}
