/*
 * Supplies an AddressFinder. provide resolves a Geocoder2, a Logger, an AddressManager and an
 * AddressFormatter, then hands them to Remote360Factories.createRemoteStatus, which builds a new
 * AddressFinderImpl. The AddressManager input is the type that CommandLoggerFactory supplies.
 */
package de.torvatec.connected.lib.injection2;

import org.slf4j.Logger;

import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.remote360.lookup.AddressFinder;
import de.torvatec.connected.lib.remote360.lookup.AddressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteDispatchFactory implements Factory<AddressFinder> {
  private final Provider<Geocoder2> geocoder2;

  private final Provider<Logger> logger;

  private final Provider<AddressManager> addressManager;

  private final Provider<AddressFormatter> addressFormatter;

  public RemoteDispatchFactory(
      Provider<Geocoder2> geocoder2,
      Provider<Logger> logger,
      Provider<AddressManager> addressManager,
      Provider<AddressFormatter> addressFormatter) {
    // These asserts are skipped unless assertions are enabled, so a null provider would otherwise
    // surface only as a NullPointerException inside provide.
    assert geocoder2 != null;
    this.geocoder2 = geocoder2;
    assert logger != null;
    this.logger = logger;
    assert addressManager != null;
    this.addressManager = addressManager;
    assert addressFormatter != null;
    this.addressFormatter = addressFormatter;
  }

  @Override
  public AddressFinder get() {
    return provide();
  }

  public AddressFinder provide() {
    // Providers are asked in the order written here, which is not the order AddressFinderImpl
    // takes them. createRemoteStatus does that reordering, so keep this call matched to its
    // parameter list.
    return Preconditions.checkNotNull(
        Remote360Factories.createRemoteStatus(
            geocoder2.get(),
            logger.get(),
            addressManager.get(),
            addressFormatter.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressFinder> create(
      Provider<Geocoder2> geocoder2,
      Provider<Logger> logger,
      Provider<AddressManager> addressManager,
      Provider<AddressFormatter> addressFormatter) {
    return new RemoteDispatchFactory(geocoder2, logger, addressManager, addressFormatter);
  }
}
