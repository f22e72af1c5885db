/*
 * Declares the contract for a view model behind one trip's screens. Callers start it with a trip
 * or without a trip id, both with a preview flag. Button presses come in through void methods.
 * Results go out as RxJava 1 observables: text labels, visibility and enabled flags, context
 * widget bytes and navigation intents. It also carries the shared last-Bundle contract and
 * Initializable.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.bco.managers.IBCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.bco.models.BCOFinishedTripData;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.IBCOViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.route.BCOShareLiveTripRoute;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.BCODestinationListType;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.journey_management.model.Trip;

import java.util.List;

import rx.Observable;

public interface IBCOSingleTripSharedViewModel extends IBCOViewModel, Initializable {

    /**
     * The preview flag here has a counterpart in pause(boolean), while resume takes no flag.
     */
    void startWithTrip(Trip trip, boolean isPreview);

    void startWithoutTripId(boolean isPreview);

    void stop();

    /**
     * Singleton emissions carry no payload; only the fact of the event matters, as with
     * tripDeleted and locationDeleted.
     */
    Observable<Singleton> onGoToAppIntent();

    void parkingAtDestinationButtonClicked();

    void goToAppButtonClicked();

    void sendMessagesButtonClicked();

    void shareLiveTripButtonClicked();

    void shareArrivalTimeButtonClicked();

    void startGuidanceButtonClicked();

    void pause(boolean isPreview);

    void resume();

    Observable<String> onTripNameUpdateReceived();

    Observable<String> onTripAddressUpdateReceived();

    Observable<String> onTripArrivalTimeUpdateReceived();

    Observable<byte[]> onContextWidgetUpdateReceived();

    /**
     * The manager arrives through this method rather than a constructor, so an implementation
     * cannot rely on having it before this call.
     */
    void injectContextWidgetManager(IBCOContextWidgetManager contextWidgetManager);

    /**
     * Emits a position paired with a string for starting navigation.
     */
    Observable<Pair<LatLng, String>> onStartNavigationIntent();

    Observable<Boolean> goToAppButtonVisible();

    Observable<Boolean> parkingAtDestinationButtonVisible();

    Observable<Boolean> shareLiveTripButtonVisible();

    Observable<Boolean> shareArrivalTimeButtonVisible();

    Observable<Boolean> shareArrivalTimeButtonEnabled();

    Observable<Boolean> sendMessagesButtonVisible();

    Observable<Boolean> addressWidgetVisible();

    Observable<Boolean> welcomeLabelVisible();

    Observable<Boolean> startGuidanceButtonEnabled();

    Observable<Boolean> callParticipantsButtonVisible();

    Observable<Boolean> contextWidgetVisible();

    Observable<BCOFinishedTripData> onFinishedTripReceived();

    /**
     * Emits a pair of two integers for the share-live-trip button text.
     */
    Observable<Pair<Integer, Integer>> onShareLiveTripButtonTextUpdateReceived();

    Observable<Singleton> tripDeleted();

    Observable<Singleton> locationDeleted();

    /**
     * Carries a destination list type and a position, the same pair of inputs that
     * IBCODestinationsListViewModel.startWithType takes as type and gpsPos.
     */
    Observable<Pair<BCODestinationListType, LatLng>> onParkingAtDestinationIntent();

    /**
     * Emits either PICKER or OPTIONS.
     */
    Observable<BCOShareLiveTripRoute> onShareLiveTripIntent();

    Observable<List<CalendarEventAttendee>> onCallParticipantsIntent();

    Observable<String> stateTitle();

    /**
     * Single-trip form of the traffic pair, without the leading index used by
     * IBCOMultipleTripsSharedViewModel.
     */
    Observable<Pair<String, Integer>> onTrafficLevelUpdateReceived();

    Observable<Trip> onNextTripReceived();

    void callButtonClicked();

    Observable<String> onUserNameUpdateReceived();

    Observable<Singleton> onShareEtaIntent();

    Observable<Singleton> onSendMessageIntent();

    Observable<String> onEtaUpdateReceived();
}
