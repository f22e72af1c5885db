/*
 * Builds a TripEventSource for dependency injection by pulling a JourneyRepository, a
 * JourneyManager and an ActiveTripProvider from their Providers and handing them to
 * ActiveTripModule2.createActiveTrip. The static create method constructs the factory, and each
 * later call to get or provideActiveTripFactory repeats the three lookups and the module call.
 * Nothing is cached here, so every call asks the module for a new presenter.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.active_trip.presenter.TripEventSource;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import javax.inject.Provider;

/**
 * Injection factory.
 */
public final class ActiveTripFactoryProvider implements Factory {

    private final ActiveTripModule2 module;
    private final Provider<JourneyRepository> journeyRepositoryProvider;
    private final Provider<JourneyManager> journeyUpdateCoordinatorProvider;
    /**
     * ActiveTripProvider here is the imported active_trip.status class, not the injection factory
     * of the same name in this package, because a single-type import takes precedence over a
     * same-package type.
     */
    private final Provider<ActiveTripProvider> onboardTripStarterProvider;

    public ActiveTripFactoryProvider(
            ActiveTripModule2 module,
            Provider<JourneyRepository> journeyRepositoryProvider,
            Provider<JourneyManager> journeyUpdateCoordinatorProvider,
            Provider<ActiveTripProvider> onboardTripStarterProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null Provider is
        // stored and fails only when get() is first called.
        assert module != null;
        this.module = module;
        assert journeyRepositoryProvider != null;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        assert journeyUpdateCoordinatorProvider != null;
        this.journeyUpdateCoordinatorProvider = journeyUpdateCoordinatorProvider;
        assert onboardTripStarterProvider != null;
        this.onboardTripStarterProvider = onboardTripStarterProvider;
    }

    /**
     * Declared to return Object because the class implements Factory without a type argument; it
     * delegates to the typed method, so both entry points build the result the same way.
     */
    @Override
    public Object get() {
        return provideActiveTripFactory();
    }

    public TripEventSource provideActiveTripFactory() {
        // Throws NullPointerException with this message if the module returns null, so callers
        // never receive null.
        return Preconditions.checkNotNull(
                module.createActiveTrip(
                        journeyRepositoryProvider.get(),
                        journeyUpdateCoordinatorProvider.get(),
                        onboardTripStarterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TripEventSource> create(
            ActiveTripModule2 module,
            Provider<JourneyRepository> journeyRepositoryProvider,
            Provider<JourneyManager> journeyUpdateCoordinatorProvider,
            Provider<ActiveTripProvider> onboardTripStarterProvider) {
        return new ActiveTripFactoryProvider(
                module, journeyRepositoryProvider,
                journeyUpdateCoordinatorProvider, onboardTripStarterProvider);
    }
}
