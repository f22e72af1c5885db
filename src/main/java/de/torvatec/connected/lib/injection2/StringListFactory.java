/*
 * The single dependency is a Provider of ConnectedApp, which is read inside get() rather than at
 * construction.
 */
package de.torvatec.connected.lib.injection2;

import java.util.List;

import de.torvatec.connected.lib.ConnectedApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the list returned by ApiModule.provideSslUrls for the app instance, calling it
 * again on every get().
 */
public final class StringListFactory implements Factory<List<String>> {
  private final Provider<ConnectedApp> connectedAppProvider;

  public StringListFactory(Provider<ConnectedApp> connectedAppProvider) {
    // Checked only with assertions enabled; a null provider otherwise fails at get().
    assert connectedAppProvider != null;
    this.connectedAppProvider = connectedAppProvider;
  }

  @Override
  public List<String> get() {
    // A null list from provideSslUrls is turned into a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        ApiModule.provideSslUrls(connectedAppProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(Provider<ConnectedApp> connectedAppProvider) {
    return new StringListFactory(connectedAppProvider);
  }
}
