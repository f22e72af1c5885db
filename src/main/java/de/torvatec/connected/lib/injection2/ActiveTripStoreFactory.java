/*
 * Builds an ActiveTripNotifier on each get() by passing the current Context and JourneyRepository
 * to ProviderFactories.provideActiveTripService, which returns a new
 * ActiveTripNotificationManager. Nothing is kept between calls.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.active_trip.services.ActiveTripNotifier;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;

import javax.inject.Provider;

public final class ActiveTripStoreFactory implements Factory<ActiveTripNotifier> {
    private final Provider<Context> contextProvider;

    private final Provider<JourneyRepository> journeyRepositoryProvider;

    public ActiveTripStoreFactory(
            Provider<Context> contextProvider,
            Provider<JourneyRepository> journeyRepositoryProvider) {
        // These asserts fire only with assertions enabled; otherwise a null provider fails later,
        // at get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert journeyRepositoryProvider != null;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
    }

    @Override
    public ActiveTripNotifier get() {
        return createActiveTripStore();
    }

    /**
     * A null from the builder method becomes a NullPointerException with the message below rather
     * than reaching the caller.
     */
    public ActiveTripNotifier createActiveTripStore() {
        return Preconditions
                .checkNotNull(ProviderFactories.provideActiveTripService(contextProvider.get(), journeyRepositoryProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActiveTripNotifier> create(
            Provider<Context> contextProvider,
            Provider<JourneyRepository> journeyRepositoryProvider) {
        return new ActiveTripStoreFactory(contextProvider, journeyRepositoryProvider);
    }
}
