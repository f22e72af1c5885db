package de.torvatec.connected.lib.injection2;

import org.slf4j.Logger;

import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.remote360.lookup.AddressFinder;
import de.torvatec.connected.lib.remote360.lookup.AddressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Field names do not match their types: preferences is the Geocoder2, dispatcher the
 * AddressManager and clock the AddressFormatter.
 */
public final class RemoteDispatchFactory implements Factory<AddressFinder> {
  private final Provider<Geocoder2> preferences;

  private final Provider<Logger> logger;

  private final Provider<AddressManager> dispatcher;

  private final Provider<AddressFormatter> clock;

  public RemoteDispatchFactory(
      Provider<Geocoder2> preferences,
      Provider<Logger> logger,
      Provider<AddressManager> dispatcher,
      Provider<AddressFormatter> clock) {
    assert preferences != null;
    this.preferences = preferences;
    assert logger != null;
    this.logger = logger;
    assert dispatcher != null;
    this.dispatcher = dispatcher;
    assert clock != null;
    this.clock = clock;
  }

  @Override
  public AddressFinder get() {
    return provide();
  }

  public AddressFinder provide() {
    // The argument order must follow createRemoteStatus, which then reorders for the constructor.
    // A null finder fails here.
    return Preconditions.checkNotNull(
        Remote360Factories.createRemoteStatus(
            preferences.get(),
            logger.get(),
            dispatcher.get(),
            clock.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressFinder> create(
      Provider<Geocoder2> preferences,
      Provider<Logger> logger,
      Provider<AddressManager> dispatcher,
      Provider<AddressFormatter> clock) {
    return new RemoteDispatchFactory(preferences, logger, dispatcher, clock);
  }
}
