/*
 * Makes LibraryModule.createIpaStatusFactory available for injection as a non-null
 * IIpaStatusFactory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.alexa.factory.IIpaStatusFactory;

public final class IpaStatusFactoryProvider implements Factory {
  /**
   * Shared stateless instance that create() returns each time.
   */
  private static final IpaStatusFactoryProvider INSTANCE = new IpaStatusFactoryProvider();

  @Override
  public Object get() {
    return provideIpaStatusFactory();
  }

  public IIpaStatusFactory provideIpaStatusFactory() {
    // Each call asks the module anew; NullPointerException is thrown if it hands back null.
    return Preconditions.checkNotNull(
        LibraryModule.createIpaStatusFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IIpaStatusFactory> create() {
    return INSTANCE;
  }
}
