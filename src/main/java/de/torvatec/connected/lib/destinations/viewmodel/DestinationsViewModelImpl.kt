/*
 * Backs the destinations screen's place search. Calls from the view either send analytics events,
 * emit a search-route action on one relay, or turn a chosen Place into a Destination emitted on a
 * second relay. The view subscribes to both relays through observePlaces and observeLocation.
 * PublishRelay keeps no history, so only subscribers present at emission time receive a value. The
 * user's location, when known, becomes search bounds, and dispose stops the journey manager's
 * journeys.
 */
package de.torvatec.connected.lib.destinations.viewmodel

import com.jakewharton.rxrelay2.PublishRelay
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import io.reactivex.Observable
import de.torvatec.connected.lib.actions.SearchRouteAction
import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.common.extensions.PlaceUtils
import de.torvatec.connected.lib.common.extensions.toGoogleLatLng
import de.torvatec.connected.lib.journey_management.api.JourneyManager
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory
import de.torvatec.connected.lib.journey_management.model.Destination
import de.torvatec.connected.lib.location.tracker.LocationSource2

internal class DestinationsViewModelImpl constructor(private val destinationFactory: JourneyFactory,
                                                     private val userLocationProvider: LocationSource2,
                                                     private val journeyUpdateCoordinator: JourneyManager,
                                                     private val analyticsSender: Analytics,
                                                     private val genericSearchEnabled: Boolean) : PlacesSearchPresenter {

    private val searchRouteSubject = PublishRelay.create<SearchRouteAction>()
    private val destinationSubject = PublishRelay.create<Destination>()

    override fun dispose() {
        journeyUpdateCoordinator.stopJourneys()
    }

    override fun clearSearch() {
        analyticsSender.track(AnalyticsEvent.FAVORITES_TAB_SELECTED)
    }

    override fun hasLocationPermission(): Boolean {
        // Returns the injected flag unchanged; no permission check is made here.
        return genericSearchEnabled
    }

    override fun requestLocationUpdates() {
        analyticsSender.track(AnalyticsEvent.DESTINATION_SEARCH_BUTTON_CLICKED)
        searchRouteSubject.accept(SearchRouteAction.GENERIC_SEARCH_ROUTE)
    }

    override fun getSearchBounds(): RectangularBounds? {
        return userLocationProvider.getLatLng()?.toGoogleLatLng()?.let {
            // A builder fed a single point yields bounds whose southwest and northeast corners are
            // that same point; an unknown location gives null bounds.
            RectangularBounds.newInstance(LatLngBounds.builder().include(it).build())
        }
    }

    override fun selectPlace(place: Place) {
        // A place that validatePlace rejects with null ends the call early, and a null journey
        // from the factory emits nothing.
        destinationFactory.journeyFromLocation(PlaceUtils.validatePlace(place) ?: return,
                Destination.DestinationSourceType.GOOGLE_MAPS)
                ?.let(destinationSubject::accept)
    }

    override fun observePlaces(): Observable<SearchRouteAction> {
        // Callers see the relay only as an Observable, so they subscribe rather than accept
        // values.
        return searchRouteSubject as Observable<SearchRouteAction>
    }

    override fun observeLocation(): Observable<Destination> {
        return destinationSubject as Observable<Destination>
    }
}
