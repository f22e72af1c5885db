/*
 * Builds the places-search presenter from its journey, location, journey-management and analytics
 * collaborators, and reads an app resource to decide whether free-text search is turned off.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.destinations.viewmodel.DestinationsViewModelImpl;
import de.torvatec.connected.lib.destinations.viewmodel.PlacesSearchPresenter;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import de.torvatec.connected.lib.location.tracker.LocationSource2;

public class DestinationProviders {

    public static PlacesSearchPresenter newDestinationsService(final JourneyFactory journeyFactory,
                                                               final LocationSource2 locationSource,
                                                               final JourneyManager journeyManager,
                                                               final Analytics analytics, final Resources context) {
        // The resource flag reports availability, so it is negated. A resource value of true
        // yields false here, which leaves generic text search enabled in the view model.
        final boolean genericTextSearchDisabled =
                !context.getBoolean(R.bool.GOOGLE_GENERIC_TEXT_SEARCH_AVAILABLE);
        return new DestinationsViewModelImpl(journeyFactory, locationSource, journeyManager,
                analytics, genericTextSearchDisabled);
    }
}
