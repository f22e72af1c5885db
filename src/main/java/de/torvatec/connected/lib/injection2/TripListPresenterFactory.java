/*
 * Dagger-style factory that produces a DeleteDestinationViewModel for the Destination held by a
 * DestinationsPresenterModule instance. Each get() resolves the JourneyManager and Resources
 * providers and calls the module's createTripListPresenter, which constructs a new
 * DeleteDestinationViewModelImpl every time.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.destinations.delete.DeleteDestinationViewModel;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import javax.inject.Provider;

public final class TripListPresenterFactory implements Factory
{
    /**
     * The module is held directly, not through a provider, so every view model from this factory
     * is built around the module's single Destination.
     */
    private final DestinationsPresenterModule module;
    private final Provider<JourneyManager> journeyProvider;
    private final Provider<Resources> resourcesProvider;

    public TripListPresenterFactory(final DestinationsPresenterModule module,
            final Provider<JourneyManager> journeyProvider,
            final Provider<Resources> resourcesProvider)
    {
        assert module != null;
        this.module = module;
        assert journeyProvider != null;
        this.journeyProvider = journeyProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get()
    {
        return provideTripListPresenter();
    }

    public DeleteDestinationViewModel provideTripListPresenter()
    {
        // The arguments go JourneyManager first, then Resources, as the module method declares
        // them; the module then reorders them for the view model's constructor. A null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(module.createTripListPresenter(
                journeyProvider.get(),
                resourcesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeleteDestinationViewModel> create(final DestinationsPresenterModule module,
            final Provider<JourneyManager> journeyProvider,
            final Provider<Resources> resourcesProvider)
    {
        return new TripListPresenterFactory(module, journeyProvider, resourcesProvider);
    }
}
