/*
 * Provides the IIpaMobileClientUserAgentFactory that
 * LibraryModule.createIpaMobileClientUserAgentFactory returns, and fails when it returns null.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.alexa.factory.IIpaMobileClientUserAgentFactory;

public final class IpaMobileClientUserAgentFactoryProvider implements Factory {
  /**
   * There are no fields to vary, so create() never allocates and always returns this instance.
   */
  private static final IpaMobileClientUserAgentFactoryProvider INSTANCE = new IpaMobileClientUserAgentFactoryProvider();

  @Override
  public Object get() {
    return provideIpaMobileClientUserAgentFactory();
  }

  public IIpaMobileClientUserAgentFactory provideIpaMobileClientUserAgentFactory() {
    // Runs the module method on every call with no memoisation; a null return becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        LibraryModule.createIpaMobileClientUserAgentFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IIpaMobileClientUserAgentFactory> create() {
    return INSTANCE;
  }
}
