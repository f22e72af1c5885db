/*
 * Builds a ContactDestinationSource for injection: each get() pulls a Context, a
 * ContactsDataSource and an Analytics from their providers and hands them to
 * LibraryModule2.createDestinations. Because that is an instance method, unlike the address
 * formatter path, the factory must hold a module object. A null result is turned into a
 * NullPointerException carrying the message below rather than returned.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.i.contacts.provider.ContactsDataSource;
import de.torvatec.connected.lib.destinations.source.contacts.ContactDestinationSource;
import javax.inject.Provider;

public final class DestinationFactory implements Factory<ContactDestinationSource> {
  /**
   * Required because createDestinations is an instance method; the module class shown keeps no
   * fields, so any instance gives the same behaviour.
   */
  private final LibraryModule2 libraryModule;
  private final Provider<Context> contextSource;
  private final Provider<ContactsDataSource> destinationSource;
  private final Provider<Analytics> analytics;

  public DestinationFactory(LibraryModule2 libraryModule, Provider<Context> contextSource, Provider<ContactsDataSource> destinationSource, Provider<Analytics> analytics) {
    assert libraryModule != null;
    this.libraryModule = libraryModule;
    assert contextSource != null;
    this.contextSource = contextSource;
    assert destinationSource != null;
    this.destinationSource = destinationSource;
    assert analytics != null;
    this.analytics = analytics;
  }

  @Override
  public ContactDestinationSource get() {
    return provideDestinations();
  }

  public ContactDestinationSource provideDestinations() {
    // Provider arguments are resolved left to right, context first, once per call. A provider that
    // builds fresh objects therefore yields fresh ones on every get(), and if one throws, the
    // later providers are not called.
    return Preconditions.checkNotNull(
        libraryModule.createDestinations(contextSource.get(), destinationSource.get(), analytics.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactDestinationSource> newDestinationFactory(LibraryModule2 libraryModule, Provider<Context> contextSource, Provider<ContactsDataSource> destinationSource, Provider<Analytics> analytics) {
    return new DestinationFactory(libraryModule, contextSource, destinationSource, analytics);
  }
}
