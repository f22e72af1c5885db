/*
 * Supplies an IEntertainmentStatusFactory to Dagger by calling
 * LibraryModule.createEntertainmentStatusFactory on every get(), with no caching. If the module
 * returns null, get() throws a NullPointerException carrying the @Provides message.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.alexa.factory.IEntertainmentStatusFactory;

public final class EntertainmentStatusFactoryProvider implements Factory<IEntertainmentStatusFactory> {
  private final LibraryModule component;

  public EntertainmentStatusFactoryProvider(LibraryModule component) {
    // The assert only runs when assertions are enabled; otherwise a null module is stored and
    // fails with a NullPointerException on the first get().
    assert component != null;
    this.component = component;
  }

  @Override
  public IEntertainmentStatusFactory get() {
    return Preconditions.checkNotNull(component.createEntertainmentStatusFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEntertainmentStatusFactory> create(LibraryModule component) {
    return new EntertainmentStatusFactoryProvider(component);
  }
}
