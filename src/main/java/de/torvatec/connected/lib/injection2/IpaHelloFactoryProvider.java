/*
 * Exposes LibraryModule.createIpaHelloFactory as an injectable IIpaHelloFactory that is never
 * null.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.alexa.factory.IIpaHelloFactory;

public final class IpaHelloFactoryProvider implements Factory {
  /**
   * One stateless instance serves every create() call.
   */
  private static final IpaHelloFactoryProvider INSTANCE = new IpaHelloFactoryProvider();

  @Override
  public Object get() {
    return provideIpaHelloFactory();
  }

  public IIpaHelloFactory provideIpaHelloFactory() {
    // Nothing is cached here, so each call reaches the module again; a null result raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        LibraryModule.createIpaHelloFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IIpaHelloFactory> create() {
    return INSTANCE;
  }
}
