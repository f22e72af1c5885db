/*
 * Turns the active trip from JourneyRepository into display-ready RxJava streams for a next-trip
 * screen: trip name, travel time, ETA, distance, destination address, traffic text, and flags for
 * the email button and the empty state. The constructor builds every stream once from the single
 * activeTripObservable, and subscribing is left to the caller. Commute-based texts go through
 * CommuteDataRxKt.switchToCommuteData and the formatter, with uninitializedValue as the
 * placeholder whenever data is missing. Each click handler logs an analytics event. A navigation
 * click is pushed into a PublishRelay and becomes the current trip's destination. An email click
 * sends the trip name and its calendar attendees to two outgoing relays, using an attendee list
 * that shouldShowEmailButton may already have cached.
 */
package de.torvatec.connected.lib.a4a.legacy.next_trip.view_models;

import android.annotation.SuppressLint;

import com.jakewharton.rxrelay.Relay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.common.extensions.CommuteDataRxKt;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.find_mate.tag.Tag;
import de.torvatec.connected.lib.find_mate.tag.TagEvent;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tag.TagState;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class A4ANextTripViewModel implements IA4ANextTripViewModel {
    /**
     * Placeholder text shown when there is no trip, no name, no address or no commute value.
     */
    private final String uninitializedValue;
    private final CommuteFormatterContract commuteDataPresentationHelper;
    private final CalendarRepository calendarQueryService;
    private final Analytics analyticsSender;
    private final TagRepository findMateTagManager;
    /**
     * Outgoing channel for the trip name of an email click; this class only writes to it, and the
     * reader is whoever supplied the relay.
     */
    private final Relay<String, String> calendarMeetingTripRelay;
    /**
     * Outgoing channel for the attendee list, written right after the trip name on each email
     * click.
     */
    private final Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>> calendarMeetingAttendeeListRelay;
    /**
     * Used only to log errors from the email click subscription.
     */
    private final Logger LOGGER = LoggerFactory.getLogger("a4a");
    private final Observable<String> tripNameObservable;
    private final Observable<String> tripTravelTimeObservable;
    private final Observable<String> tripEtaObservable;
    private final Observable<String> tripDistanceObservable;
    private final Observable<String> tripDestinationAddressObservable;
    private final Observable<String> tripTrafficConditionsObservable;
    private final Observable<Boolean> shouldShowEmailButton;
    private final Observable<Boolean> shouldShowEmptyState;
    private final Observable<Destination> launchNavigationObservable;
    /**
     * Click events for navigation; a PublishRelay replays nothing, so clicks made while
     * launchNavigationObservable has no subscriber are lost.
     */
    private final PublishRelay<Unit> navigationButtonClicked;
    /**
     * Shared source for every trip stream below; each derived stream subscribes to it separately.
     */
    private final Observable<ActiveTripWrapper> activeTripObservable;
    /**
     * Attendee cache, null until first loaded. Any emission of a non-null trip through
     * shouldShowEmailButton overwrites it, and emailButtonClicked queries the calendar only while
     * it is still null.
     */
    private transient List<CalendarEventAttendee> eventAttendees;
    
    
    @Override
    public Observable<String> getTripNameObservable() {
        return this.tripNameObservable;
    }
    
    @Override
    public Observable<String> getTripTravelTimeObservable() {
        return this.tripTravelTimeObservable;
    }
    
    @Override
    public Observable<String> getTripEtaObservable() {
        return this.tripEtaObservable;
    }
    
    @Override
    public Observable<String> getTripDistanceObservable() {
        return this.tripDistanceObservable;
    }
    
    @Override
    public Observable<String> getTripDestinationAddressObservable() {
        return this.tripDestinationAddressObservable;
    }
    
    @Override
    public Observable<String> getTripTrafficConditionsObservable() {
        return this.tripTrafficConditionsObservable;
    }
    
    @Override
    public Observable<Boolean> getShouldShowEmailButton() {
        return this.shouldShowEmailButton;
    }
    
    @Override
    public Observable<Boolean> getShouldShowEmptyState() {
        return this.shouldShowEmptyState;
    }
    
    @Override
    public Observable<Destination> getLaunchNavigationObservable() {
        return this.launchNavigationObservable;
    }
    
    @Override
    public Observable<Boolean> atLeastOneTagIsOutOfRange() {
        // take(1) reads only the tag list as it is now, so the first Boolean reflects the current
        // state.
        Observable<List<Tag>> observable = this.findMateTagManager.observeTagList().take(1L);
        // current tag list first, then every later tag update
        Observable<Boolean> observable2 = this.hasOutOfRangeTags(observable).concatWith(this.findMateTagManager.observeTags()
                .concatMap(new Function<Pair<Tag, TagEvent>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(Pair<Tag, TagEvent> it) {
                        return A4ANextTripViewModel.this.hasOutOfRangeTags(A4ANextTripViewModel.this.findMateTagManager.observeTagList().take(1L));
                    }
                }));
        return observable2;
    }
    
    @Override
    public void navigationButtonClicked() {
        // Analytics is recorded before the relay fires, so the event is logged even when nobody is
        // subscribed to launchNavigationObservable.
        this.analyticsSender.track(AnalyticsEvent.CURRENT_TRIP_NAVIGATE_BUTTON_CLICKED);
        this.navigationButtonClicked.accept(Unit.INSTANCE);
    }
    
    @Override
    public void messageButtonClicked() {
        this.analyticsSender.track(AnalyticsEvent.CURRENT_TRIP_MESSAGE_BUTTON_CLICKED);
    }
    
    @Override
    public void backToDestinationsClicked() {
        this.analyticsSender.track(AnalyticsEvent.BACK_TO_DESTINATIONS_FROM_CURRENT_TRIP_CLICKED);
    }
    
    @Override
    @SuppressLint({"RxLeakedSubscription"})
    public void emailButtonClicked() {
        this.analyticsSender.track(AnalyticsEvent.MESSAGING_FOR_MEETINGS_BUTTON_CLICKED);
        // take(1) makes this a one-shot read of the current trip, so the subscription completes
        // after one item and is not kept.
        Observable<ActiveTripWrapper> observable = this.activeTripObservable.take(1L);
        // A wrapper without a trip is dropped here, so the click sends nothing to either relay.
        final Observable<Trip> observable1 = RxUtilsKt.mapNotNull(observable, new Function1<ActiveTripWrapper, Trip>() {
            @Override
            public Trip invoke(ActiveTripWrapper it) {
                return it.getTrip();
            }
        });
        observable1.subscribe(new Consumer<Trip>() {
            @Override
            public void accept(Trip tripToBeNavigated) {
                // The trip name is always sent before the attendee list, so a consumer of both
                // relays sees them in that order.
                A4ANextTripViewModel.this.calendarMeetingTripRelay.call(tripToBeNavigated.getName());
                // Calendar lookup happens only if shouldShowEmailButton has not already filled the
                // cache.
                if(A4ANextTripViewModel.this.eventAttendees == null){
                    A4ANextTripViewModel.this.eventAttendees = A4ANextTripViewModel.this.calendarQueryService.getAvailableReminders(tripToBeNavigated);
                }
                A4ANextTripViewModel.this.calendarMeetingAttendeeListRelay.call(A4ANextTripViewModel.this.eventAttendees);
                
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // Errors from the trip read or the calendar lookup are only logged and are not
                // passed on.
                A4ANextTripViewModel.this.LOGGER.error("unexpected error on email button click", error);
            }
        });
    }
    
    /**
     * Maps each emitted collection to one Boolean. An empty collection gives false, and any state
     * other than IN_RANGE counts as out of range.
     */
    private final Observable<Boolean> hasOutOfRangeTags(Observable<? extends Collection<? extends Tag>> tagsObservable) {
        // true as soon as one tag of the list is not in range
        Observable<Boolean> observable = tagsObservable.map(new Function<Collection<? extends Tag>, Boolean>() {
            @Override
            public Boolean apply(Collection<? extends Tag> tagsList) {
                // Returns at the first tag that is not IN_RANGE, so the rest of the list is not
                // checked.
                for (Tag tag : tagsList) {
                    if (tag.getState() != TagState.IN_RANGE) {
                        return true;
                    }
                }
                return false;
            }
        });
        return observable;
    }
    
    /**
     * journeyRepository and commuteDataService are used only here to wire the streams and are not
     * kept as fields.
     */
    public A4ANextTripViewModel(String uninitializedValue, JourneyRepository journeyRepository, CommuteDataSource commuteDataService,
            CommuteFormatterContract commuteDataPresentationHelper, CalendarRepository calendarQueryService, Analytics analyticsSender, TagRepository findMateTagManager,
            Relay<String, String> calendarMeetingTripRelay, Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>> calendarMeetingAttendeeListRelay) {
        this.uninitializedValue = uninitializedValue;
        this.commuteDataPresentationHelper = commuteDataPresentationHelper;
        this.calendarQueryService = calendarQueryService;
        this.analyticsSender = analyticsSender;
        this.findMateTagManager = findMateTagManager;
        this.calendarMeetingTripRelay = calendarMeetingTripRelay;
        this.calendarMeetingAttendeeListRelay = calendarMeetingAttendeeListRelay;
        this.activeTripObservable = journeyRepository.observeActiveTrip();
        this.navigationButtonClicked = PublishRelay.create();
        // Example: an emitted wrapper with a null trip, or a trip whose name is null, maps to
        // uninitializedValue.
        Observable observable = this.activeTripObservable.map(new Function<ActiveTripWrapper, String>() {
            @Override
            public String apply(ActiveTripWrapper activeTripWrapper) {
                String result;
                Trip trip = activeTripWrapper.getTrip();
                if (trip != null) {
                    String tripName = trip.getName();
                    if (tripName != null) {
                        result = tripName;
                        return result;
                    }
                }
                
                result = A4ANextTripViewModel.this.uninitializedValue;
                return result;
            }
        });
        this.tripNameObservable = observable;
        // uninitializedValue is passed both to the helper and to the formatter, so a missing value
        // shows the same placeholder on every commute text.
        this.tripTravelTimeObservable = CommuteDataRxKt.switchToCommuteData(this.activeTripObservable, commuteDataService, this.uninitializedValue, new Function1<CommuteData, String>() {
            @Override
            public String invoke(CommuteData commuteData) {
                return CommuteFormatterContract.CommuteFormatterDefaults.getFormattedDrivingTime$default(A4ANextTripViewModel.this.commuteDataPresentationHelper, commuteData, false, A4ANextTripViewModel.this.uninitializedValue, 2, (Object) null);
            }
        });
        this.tripEtaObservable = CommuteDataRxKt.switchToCommuteData(this.activeTripObservable, commuteDataService, this.uninitializedValue, new Function1<CommuteData, String>() {
            @Override
            public String invoke(CommuteData commuteData) {
                return CommuteFormatterContract.CommuteFormatterDefaults.getFormattedEta$default(A4ANextTripViewModel.this.commuteDataPresentationHelper, commuteData, false, A4ANextTripViewModel.this.uninitializedValue, 2, (Object) null);
            }
        });
        // Distance and traffic call the formatter's methods directly, passing the same
        // placeholder, instead of its defaults helpers.
        this.tripDistanceObservable = CommuteDataRxKt.switchToCommuteData(this.activeTripObservable, commuteDataService, this.uninitializedValue, new Function1<CommuteData, String>() {
            @Override
            public String invoke(CommuteData commuteData) {
                return commuteDataPresentationHelper.getFormattedDrivingDistance(commuteData, uninitializedValue);
            }
        });
        // Falls back to uninitializedValue when the trip, its final destination or that
        // destination's address is null.
        observable = this.activeTripObservable.map(new Function<ActiveTripWrapper, String>() {
            @Override
            public String apply(ActiveTripWrapper activeTripWrapper) {
                String result;
                Trip trip = activeTripWrapper.getTrip();
                if (trip != null) {
                    Destination destination = trip.getFinalDestination();
                    if (destination != null) {
                        String address = destination.getAddress();
                        if (address != null) {
                            result = address;
                            return result;
                        }
                    }
                }
                
                result = A4ANextTripViewModel.this.uninitializedValue;
                return result;
            }
        });
        this.tripDestinationAddressObservable = observable;
        this.tripTrafficConditionsObservable = CommuteDataRxKt.switchToCommuteData(this.activeTripObservable, commuteDataService, this.uninitializedValue, new Function1<CommuteData, String>() {
            @Override
            public String invoke(CommuteData commuteData) {
                return commuteDataPresentationHelper.getTrafficConditionText(commuteData, uninitializedValue);
            }
        });
        // For each emitted trip the calendar lookup runs synchronously inside flatMap, on whatever
        // thread emits the trip. As a side effect it refreshes the eventAttendees cache used by
        // emailButtonClicked.
        observable = this.activeTripObservable.flatMap(new Function<ActiveTripWrapper, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(ActiveTripWrapper activeTripWrapper) {
                Observable<Boolean> result;
                Trip trip = activeTripWrapper.getTrip();
                if (trip != null) {
                    List<CalendarEventAttendee> eventAttendeesFromApi = calendarQueryService.getAvailableReminders(trip);
                    A4ANextTripViewModel.this.eventAttendees = eventAttendeesFromApi;
                    // Example: three attendees give true, an empty list gives false; with no trip
                    // the stream emits false below.
                    result = Observable.just(!eventAttendeesFromApi.isEmpty());
                    if (result != null) {
                        return result;
                    }
                }
                
                result = Observable.just(false);
                return result;
            }
        });
        this.shouldShowEmailButton = observable;
        // True exactly when there is no active trip, so it is the opposite of what drives the
        // trip-detail streams.
        observable = this.activeTripObservable.map(new Function<ActiveTripWrapper, Boolean>() {
            @Override
            public Boolean apply(ActiveTripWrapper it) {
                return it.getTrip() == null;
            }
        });
        this.shouldShowEmptyState = observable;
        // The trip is read again on every click, so the destination emitted is the one current at
        // click time, not at construction.
        observable = this.navigationButtonClicked.flatMap(new Function<Unit, Observable<Destination>>() {
            @Override
            public Observable<Destination> apply(Unit it) {
                // Each click takes the current active trip once and forwards its destination;
                // trips without a final destination are skipped.
                return RxUtilsKt.mapNotNull(A4ANextTripViewModel.this.activeTripObservable.take(1L), new Function1<ActiveTripWrapper, Destination>() {
                    @Override
                    public Destination invoke(ActiveTripWrapper it) {
                        Trip trip = it.getTrip();
                        return trip != null ? trip.getFinalDestination() : null;
                    }
                });
            }
        });
        this.launchNavigationObservable = observable;
    }
    
}
