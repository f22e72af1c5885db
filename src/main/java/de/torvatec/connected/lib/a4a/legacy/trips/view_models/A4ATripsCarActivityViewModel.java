/*
 * Exposes the trip cards of the activity screen as an RxJava 1 stream of lists, and handles a trip
 * selected on the car display. getTripsObservable bridges the RxJava 2 item stream from
 * ActivityScreenModel2 to RxJava 1 and reduces each emitted list of screen items to its
 * TripViewModel entries. tripClicked records an analytics event and then hands the trip to the
 * JourneyManager.
 */
package de.torvatec.connected.lib.a4a.legacy.trips.view_models;

import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModel2;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModel;
import de.torvatec.connected.lib.activity_screen.presentation.TripViewModel;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class A4ATripsCarActivityViewModel implements IA4ATripsCarActivityViewModel {

    private final ActivityScreenModel2 activityScreenCardsViewModel;
    private final JourneyManager journeyUpdateCoordinator;
    private final Analytics analyticsSender;

    public A4ATripsCarActivityViewModel(final ActivityScreenModel2 activityScreenCardsViewModel,
            final JourneyManager journeyUpdateCoordinator,
            final Analytics analyticsSender) {
        super();
        this.activityScreenCardsViewModel = activityScreenCardsViewModel;
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        this.analyticsSender = analyticsSender;
    }

    @Override
    public Observable<List<TripViewModel>> getTripsObservable() {
        // BackpressureStrategy.LATEST means that when the subscriber falls behind, intermediate
        // lists are dropped and only the newest pending list is delivered. That suits a screen
        // that only shows the current state.
        return RxJavaInterop.toV1Observable(
                    activityScreenCardsViewModel.getItems(), BackpressureStrategy.LATEST)
                .map(new Func1<List<? extends ActivityScreenModel>, List<TripViewModel>>() {
                    @Override
                    public List<TripViewModel> call(
                            final List<? extends ActivityScreenModel> itemViewModels) {
                        // Keep only the trip cards, capped at MAX_DISPLAYED_TRIPS.
                        List<TripViewModel> trips = new ArrayList<>();
                        // The source order is preserved and non-trip items are skipped, so an
                        // empty or trip-free list yields an empty result.
                        for (ActivityScreenModel itemViewModel : itemViewModels) {
                            if (itemViewModel instanceof TripViewModel) {
                                trips.add((TripViewModel) itemViewModel);
                            }
                        }
                        // take returns at most 40 items, or the whole list when it is shorter: 55
                        // trips give the first 40, and 3 trips give all 3.
                        return kotlin.collections.CollectionsKt.take(trips, A4ATripsCarActivityViewModelKt.MAX_DISPLAYED_TRIPS);
                    }
                });
    }

    @Override
    public void tripClicked(final Trip trip) {
        // The event is tracked even when trip is null; only the deleteJourney call is guarded.
        analyticsSender.track(AnalyticsEvent.TRIP_CLICKED_ON_HMI);
        if (trip != null) {
            journeyUpdateCoordinator.deleteJourney(trip);
        }
    }
}
