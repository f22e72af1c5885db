/*
 * Dagger-style factory that produces a DestinationNameEditContract for the Destination held by a
 * DestinationsPresenterModule instance. On each get() it resolves the JourneyManager and Analytics
 * providers and passes them to the module's createTripDetailsPresenter, which builds a new
 * DestinationNameEditPresenter each time.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.destinations.edit.DestinationNameEditContract;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import javax.inject.Provider;

public final class TripDetailsPresenterFactory implements Factory
{
    /**
     * The module is held directly rather than through a provider, and it fixes which Destination
     * every produced presenter is built around.
     */
    private final DestinationsPresenterModule module;
    private final Provider<JourneyManager> journeyProvider;
    private final Provider<Analytics> analyticsProvider;

    public TripDetailsPresenterFactory(final DestinationsPresenterModule module,
            final Provider<JourneyManager> journeyProvider,
            final Provider<Analytics> analyticsProvider)
    {
        assert module != null;
        this.module = module;
        assert journeyProvider != null;
        this.journeyProvider = journeyProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get()
    {
        return provideTripDetailsPresenter();
    }

    public DestinationNameEditContract provideTripDetailsPresenter()
    {
        // The arguments go JourneyManager first, then Analytics, matching
        // createTripDetailsPresenter's parameter order. A null result throws NullPointerException
        // with the fixed message.
        return Preconditions.checkNotNull(module.createTripDetailsPresenter(
                journeyProvider.get(),
                analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DestinationNameEditContract> create(final DestinationsPresenterModule module,
            final Provider<JourneyManager> journeyProvider,
            final Provider<Analytics> analyticsProvider)
    {
        return new TripDetailsPresenterFactory(module, journeyProvider, analyticsProvider);
    }
}
