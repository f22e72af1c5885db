/*
 * Hands the injection graph the IIpaExternalErrorFactory built by
 * LibraryModule.createIpaExternalErrorFactory, and refuses a null result.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.alexa.factory.IIpaExternalErrorFactory;

public final class IpaExternalErrorFactoryProvider implements Factory {
  /**
   * The class keeps no per-instance state, so every create() call returns this one shared object.
   */
  private static final IpaExternalErrorFactoryProvider INSTANCE = new IpaExternalErrorFactoryProvider();

  @Override
  public Object get() {
    return provideIpaExternalErrorFactory();
  }

  public IIpaExternalErrorFactory provideIpaExternalErrorFactory() {
    // The module is called again on each request, and a null return throws NullPointerException
    // with the message shown.
    return Preconditions.checkNotNull(
        LibraryModule.createIpaExternalErrorFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IIpaExternalErrorFactory> create() {
    return INSTANCE;
  }
}
