/*
 * Assembles a DestinationSearchView as a DestinationSearchPresenter. The presenter receives seven
 * collaborators plus one integer read from the Android resource
 * CONTACT_SEARCH_MINIMUM_SEARCH_CHARACTERS.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.destinations.source.contacts.ContactDestinationSource;
import de.torvatec.connected.lib.destinations.viewmodel.contacts.DestinationSearchPresenter;
import de.torvatec.connected.lib.destinations.viewmodel.contacts.DestinationSearchView;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import de.torvatec.connected.lib.permission.SessionController;

public class DestinationsModule {

    /**
     * Static, so callers need no module instance. Resources is used only for the single integer
     * lookup and is not handed to the presenter.
     */
    public static DestinationSearchView createDestinationsSearch(
            io.reactivex.disposables.CompositeDisposable compositeDisposable,
            Geocoder2 geocoder,
            JourneyFactory journeyFactory,
            SchedulerProvider schedulerProvider,
            ContactDestinationSource contactRepository,
            Analytics analytics,
            SessionController sessionController,
            Resources resources) {
        // The integer is read on every call, and getInteger throws Resources.NotFoundException if
        // the resource is absent. The other arguments reach the presenter in the same order as the
        // parameters.
        return new DestinationSearchPresenter(
                compositeDisposable,
                geocoder,
                journeyFactory,
                schedulerProvider,
                contactRepository,
                analytics,
                sessionController,
                resources.getInteger(R.integer.CONTACT_SEARCH_MINIMUM_SEARCH_CHARACTERS)
        );
    }
}
