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

import rx.f_2;

/**
 * View model for the single-trip screens: active, detail and popup. Each button has a clicked
 * method and a matching visible or enabled stream.
 */
public interface IBCOSingleTripSharedViewModel extends IBCOViewModel, Initializable {

    /**
     * isPreview is also passed to pause, so the same flag should be used for both calls.
     */
    void startWithTrip(Trip trip, boolean isPreview);

    /**
     * Variant for when no trip is given.
     */
    void startWithoutTripId(boolean isPreview);

    void stop();

    f_2<Singleton> onGoToAppIntent();

    void parkingAtDestinationButtonClicked();

    void goToAppButtonClicked();

    void sendMessagesButtonClicked();

    void shareLiveTripButtonClicked();

    void shareArrivalTimeButtonClicked();

    void startGuidanceButtonClicked();

    void pause(boolean isPreview);

    void resume();

    f_2<String> onTripNameUpdateReceived();

    f_2<String> onTripAddressUpdateReceived();

    f_2<String> onTripArrivalTimeUpdateReceived();

    f_2<byte[]> onContextWidgetUpdateReceived();

    void injectContextWidgetManager(IBCOContextWidgetManager contextWidgetManager);

    f_2<Pair<LatLng, String>> onStartNavigationIntent();

    f_2<Boolean> goToAppButtonVisible();

    f_2<Boolean> parkingAtDestinationButtonVisible();

    f_2<Boolean> shareLiveTripButtonVisible();

    f_2<Boolean> shareArrivalTimeButtonVisible();

    f_2<Boolean> shareArrivalTimeButtonEnabled();

    f_2<Boolean> sendMessagesButtonVisible();

    f_2<Boolean> addressWidgetVisible();

    f_2<Boolean> welcomeLabelVisible();

    f_2<Boolean> startGuidanceButtonEnabled();

    f_2<Boolean> callParticipantsButtonVisible();

    f_2<Boolean> contextWidgetVisible();

    f_2<BCOFinishedTripData> onFinishedTripReceived();

    /**
     * Emits two Integers for the share live trip button text.
     */
    f_2<Pair<Integer, Integer>> onShareLiveTripButtonTextUpdateReceived();

    f_2<Singleton> tripDeleted();

    f_2<Singleton> locationDeleted();

    /**
     * Gives a list type and position to open the parking list, matching the arguments of
     * IBCODestinationsListViewModel.startWithType.
     */
    f_2<Pair<BCODestinationListType, LatLng>> onParkingAtDestinationIntent();

    f_2<BCOShareLiveTripRoute> onShareLiveTripIntent();

    f_2<List<CalendarEventAttendee>> onCallParticipantsIntent();

    f_2<String> stateTitle();

    /**
     * Emits traffic text paired with an Integer level.
     */
    f_2<Pair<String, Integer>> onTrafficLevelUpdateReceived();

    f_2<Trip> onNextTripReceived();

    void callButtonClicked();

    f_2<String> onUserNameUpdateReceived();

    f_2<Singleton> onShareEtaIntent();

    f_2<Singleton> onSendMessageIntent();

    f_2<String> onEtaUpdateReceived();
}
