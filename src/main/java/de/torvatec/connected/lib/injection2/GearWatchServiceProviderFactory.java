/*
 * Supplies the StatusProvider that aggregates four lookups: each get() takes a GearStatusProvider,
 * UpcomingTripProvider, LocationLookup and DestinationLookup from its providers and passes them to
 * GearWatchModule.createGearWatchService. Its product is the single input ChannelProviderFactory
 * needs to build a ResponseProvider.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.gear_watch.service.StatusProvider;
import de.torvatec.connected.lib.gear_watch.destination.DestinationLookup;
import de.torvatec.connected.lib.gear_watch.location.LocationLookup;
import de.torvatec.connected.lib.gear_watch.trip.UpcomingTripProvider;
import de.torvatec.connected.lib.gear_watch.vehicle.GearStatusProvider;
import javax.inject.Provider;

public final class GearWatchServiceProviderFactory implements Factory<StatusProvider> {
  private final GearWatchModule module;
  /**
   * The four provider fields match createGearWatchService's parameters one to one and in the same
   * order.
   */
  private final Provider<GearStatusProvider> gearStatusProvider;
  private final Provider<UpcomingTripProvider> upcomingTripProvider;
  private final Provider<LocationLookup> locationLookupProvider;
  private final Provider<DestinationLookup> destinationLookupProvider;

  public GearWatchServiceProviderFactory(GearWatchModule module,
      Provider<GearStatusProvider> gearStatusProvider,
      Provider<UpcomingTripProvider> upcomingTripProvider,
      Provider<LocationLookup> locationLookupProvider,
      Provider<DestinationLookup> destinationLookupProvider) {
    // Asserts check each argument only with assertions enabled; otherwise nulls are kept until
    // get() dereferences them.
    assert module != null;
    this.module = module;
    assert gearStatusProvider != null;
    this.gearStatusProvider = gearStatusProvider;
    assert upcomingTripProvider != null;
    this.upcomingTripProvider = upcomingTripProvider;
    assert locationLookupProvider != null;
    this.locationLookupProvider = locationLookupProvider;
    assert destinationLookupProvider != null;
    this.destinationLookupProvider = destinationLookupProvider;
  }

  /**
   * GearWatchModule's own method builds a new DefaultStatusProvider on every call, while the four
   * inputs are whatever the providers return at that moment.
   */
  @Override
  public StatusProvider get() {  
    // A null result raises a NullPointerException with the @Provides message.
    return Preconditions.checkNotNull(
        module.createGearWatchService(gearStatusProvider.get(), upcomingTripProvider.get(), locationLookupProvider.get(), destinationLookupProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StatusProvider> create(
      GearWatchModule module,
      Provider<GearStatusProvider> gearStatusProvider,
      Provider<UpcomingTripProvider> upcomingTripProvider,
      Provider<LocationLookup> locationLookupProvider,
      Provider<DestinationLookup> destinationLookupProvider) {  
    return new GearWatchServiceProviderFactory(module, gearStatusProvider, upcomingTripProvider, locationLookupProvider, destinationLookupProvider);
  }
}
