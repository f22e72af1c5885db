/*
 * Dagger Factory for LocationLookup: each get() resolves VehicleStorage, DateTimeFormatter,
 * GeoCoder and AddressFormatter from four providers and passes them to
 * GearWatchModule.createLocationTracker, turning a null result into a NullPointerException. The
 * module instance is held directly, while the other inputs are fetched anew at each get().
 */
package de.torvatec.connected.lib.injection2;

import com.velmeto.api.services.GeoCoder;

import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.gear_watch.location.LocationLookup;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;

public final class ProvideGearWatchMapFactory implements dagger.internal.Factory<LocationLookup> {
  private final GearWatchModule module;
  /**
   * Supplies the VehicleStorage that is passed first to createLocationTracker.
   */
  private final javax.inject.Provider<VehicleStorage> vehicleInfo;
  private final javax.inject.Provider<DateTimeFormatter> dateTimeFormatter;
  private final javax.inject.Provider<GeoCoder> geoCoder;
  /**
   * Supplies the AddressFormatter, the last createLocationTracker argument.
   */
  private final javax.inject.Provider<AddressFormatter> addressFormatterProvider;

  public ProvideGearWatchMapFactory(
      GearWatchModule module,
      javax.inject.Provider<VehicleStorage> vehicleInfo,
      javax.inject.Provider<DateTimeFormatter> dateTimeFormatter,
      javax.inject.Provider<GeoCoder> geoCoder,
      javax.inject.Provider<AddressFormatter> addressFormatterProvider) {
    // These asserts only run when assertions are enabled; without them a null provider is kept and
    // fails at get().
    assert module != null;
    this.module = module;
    assert vehicleInfo != null;
    this.vehicleInfo = vehicleInfo;
    assert dateTimeFormatter != null;
    this.dateTimeFormatter = dateTimeFormatter;
    assert geoCoder != null;
    this.geoCoder = geoCoder;
    assert addressFormatterProvider != null;
    this.addressFormatterProvider = addressFormatterProvider;
  }

  @Override
  public LocationLookup get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.createLocationTracker(
            vehicleInfo.get(), dateTimeFormatter.get(), geoCoder.get(), addressFormatterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<LocationLookup> create(
      GearWatchModule module,
      javax.inject.Provider<VehicleStorage> vehicleInfo,
      javax.inject.Provider<DateTimeFormatter> dateTimeFormatter,
      javax.inject.Provider<GeoCoder> geoCoder,
      javax.inject.Provider<AddressFormatter> addressFormatterProvider) {
    return new ProvideGearWatchMapFactory(module, vehicleInfo, dateTimeFormatter, geoCoder, addressFormatterProvider);
  }
}
