/*
 * Supplies an AddressManager to the injection graph. provide takes a Logger from the injected
 * Provider and passes it to Remote360Factories.createRemoteMessages, which builds a new
 * AddressManagerImpl on every call.
 */
package de.torvatec.connected.lib.injection2;

import org.slf4j.Logger;

import de.torvatec.connected.lib.remote360.lookup.AddressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommandLoggerFactory implements Factory<AddressManager> {
  private final Provider<Logger> logger;

  public CommandLoggerFactory(Provider<Logger> logger) {
    assert logger != null;
    this.logger = logger;
  }

  @Override
  public AddressManager get() {
    return provide();
  }

  public AddressManager provide() {
    // A null result fails here with a NullPointerException carrying the message below, instead of
    // failing later where the value is used.
    return Preconditions.checkNotNull(
        Remote360Factories.createRemoteMessages(logger.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressManager> create(Provider<Logger> logger) {
    return new CommandLoggerFactory(logger);
  }
}
