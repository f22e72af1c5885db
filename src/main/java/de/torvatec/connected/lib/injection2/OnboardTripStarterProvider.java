/*
 * Builds the active_trip.status ActiveTripProvider for injection. It reads a VehicleRepository, a
 * JourneyManager, a JourneyRepository, a LocationSender and a Session2 from their Providers and
 * passes them, in that order, to ActiveTripModule.createActiveTripService. Its output is the type
 * that OnboardTripProvider and ActiveTripFactoryProvider take through their own Providers. Nothing
 * is cached: each get() repeats all five lookups and the module call.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.trips.sharing.LocationSender;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

/**
 * Injection factory.
 */
public final class OnboardTripStarterProvider implements Factory {

    /**
     * Same module type that ActiveTripProvider in this package uses for createCommuteTripService.
     */
    private final ActiveTripModule module;
    private final Provider<VehicleRepository> vehicleInfoProvider;
    private final Provider<JourneyManager> journeyUpdateCoordinatorProvider;
    private final Provider<JourneyRepository> journeyRepositoryProvider;
    private final Provider<LocationSender> locationSenderProvider;
    private final Provider<Session2> session2Provider;

    public OnboardTripStarterProvider(ActiveTripModule module,
            Provider<VehicleRepository> vehicleInfoProvider,
            Provider<JourneyManager> journeyUpdateCoordinatorProvider,
            Provider<JourneyRepository> journeyRepositoryProvider,
            Provider<LocationSender> locationSenderProvider,
            Provider<Session2> session2Provider) {
        // Each assert runs only with JVM assertions enabled; otherwise a null Provider is stored
        // and fails at the first get(), when its own get() is invoked.
        assert module != null;
        this.module = module;
        assert vehicleInfoProvider != null;
        this.vehicleInfoProvider = vehicleInfoProvider;
        assert journeyUpdateCoordinatorProvider != null;
        this.journeyUpdateCoordinatorProvider = journeyUpdateCoordinatorProvider;
        assert journeyRepositoryProvider != null;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        assert locationSenderProvider != null;
        this.locationSenderProvider = locationSenderProvider;
        assert session2Provider != null;
        this.session2Provider = session2Provider;
    }

    @Override
    public Object get() {
        return provideOnboardTripStarter();
    }

    public ActiveTripProvider provideOnboardTripStarter() {
        // The five Providers are read left to right in the order shown, each get() called once per
        // call, and a null result from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.createActiveTripService(vehicleInfoProvider.get(),
                journeyUpdateCoordinatorProvider.get(),
                journeyRepositoryProvider.get(),
                locationSenderProvider.get(),
                session2Provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same six arguments in the same order as the constructor and returns a new instance
     * typed as Factory<ActiveTripProvider>.
     */
    public static Factory<ActiveTripProvider> create(ActiveTripModule module,
            Provider<VehicleRepository> vehicleInfoProvider,
            Provider<JourneyManager> journeyUpdateCoordinatorProvider,
            Provider<JourneyRepository> journeyRepositoryProvider,
            Provider<LocationSender> locationSenderProvider,
            Provider<Session2> session2Provider) {
        return new OnboardTripStarterProvider(module, vehicleInfoProvider,
                journeyUpdateCoordinatorProvider, journeyRepositoryProvider,
                locationSenderProvider, session2Provider);
    }
}
