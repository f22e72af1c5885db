/*
 * Supplies a DestinationLookup through GearWatchModule.createVehicleStatusReader, feeding it a
 * VehicleStorage, a DateTimeFormatter, a DistanceFormatter and a VolumeFormatter drawn from its
 * providers on each get(). The result is the fourth input GearWatchServiceProviderFactory passes
 * on.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.gear_watch.destination.DestinationLookup;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.volume.VolumeFormatter;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;
import javax.inject.Provider;

public final class JourneyProviderFactory implements Factory<DestinationLookup> {
  private final GearWatchModule module;
  /**
   * VehicleStorage and DateTimeFormatter are also inputs of the module's location lookup; the two
   * formatter providers below are specific to this product.
   */
  private final Provider<VehicleStorage> vehicleStorageProvider;
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;
  private final Provider<DistanceFormatter> distanceFormatterProvider;
  private final Provider<VolumeFormatter> volumeFormatterProvider;

  public JourneyProviderFactory(GearWatchModule module,
      Provider<VehicleStorage> vehicleStorageProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<VolumeFormatter> volumeFormatterProvider) {
    // Asserts only take effect with the JVM's -ea flag; without it a null provider is accepted
    // here.
    assert module != null;
    this.module = module;
    assert vehicleStorageProvider != null;
    this.vehicleStorageProvider = vehicleStorageProvider;
    assert dateTimeFormatterProvider != null;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    assert distanceFormatterProvider != null;
    this.distanceFormatterProvider = distanceFormatterProvider;
    assert volumeFormatterProvider != null;
    this.volumeFormatterProvider = volumeFormatterProvider;
  }

  /**
   * Providers are called left to right, storage first and volume formatter last, and all four
   * again on every call.
   */
  @Override
  public DestinationLookup get() {  
    // checkNotNull throws rather than returning null if the module hands back null.
    return Preconditions.checkNotNull(
        module.createVehicleStatusReader(vehicleStorageProvider.get(), dateTimeFormatterProvider.get(), distanceFormatterProvider.get(), volumeFormatterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DestinationLookup> create(
      GearWatchModule module,
      Provider<VehicleStorage> vehicleStorageProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<VolumeFormatter> volumeFormatterProvider) {  
    return new JourneyProviderFactory(module, vehicleStorageProvider, dateTimeFormatterProvider, distanceFormatterProvider, volumeFormatterProvider);
  }
}
