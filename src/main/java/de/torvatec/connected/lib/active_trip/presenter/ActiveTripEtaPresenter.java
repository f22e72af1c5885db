/*
 * Turns a trip's live commute data into two text streams: a notification line with driving time
 * and distance, and a share message naming the trip, its final destination and the ETA. Both
 * derive from one commute stream requested in the constructor. Each starts with the text computed
 * from CommuteData.EMPTY, so a subscriber gets a value before any real data arrives.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.trips.sharing.ShareMessages;

import io.reactivex.Observable;

public final class ActiveTripEtaPresenter implements EtaPresenter {

    private final Trip trip;
    private final CommuteFormatterContract commuteDataPresentationHelper;
    private final String etaText;
    private final ShareMessages shareArrivalTimeService;
    private final Resources resources;
    private final Observable<String> etaTextObservable;
    private final Observable<CommuteData> commuteDataObservable;
    private final Observable<String> etaMessageObservable;

    public ActiveTripEtaPresenter(@NonNull Trip trip,
                                  @NonNull CommuteDataSource commuteDataService,
                                  @NonNull CommuteFormatterContract commuteDataPresentationHelper,
                                  @NonNull ShareMessages shareArrivalTimeService,
                                  @NonNull Resources resources) {
        this.trip = trip;

        this.commuteDataPresentationHelper = commuteDataPresentationHelper;
        this.shareArrivalTimeService = shareArrivalTimeService;
        this.resources = resources;
        this.commuteDataObservable = commuteDataService.observeCommuteDataForTrip(getTrip());


        // Not an arrival time: getEtaText returns the trip's name, fixed at construction.
        etaText = getTrip().getName();

        // startWith puts the EMPTY-based message first, ahead of one mapped message for each
        // CommuteData item from the source.
        etaTextObservable = commuteDataObservable
                        .map(this::notificationMessage)
                        .startWith(notificationMessage(CommuteData.EMPTY));

        etaMessageObservable =

                commuteDataObservable
                        .map(this::shareMessage)
                        .startWith(shareMessage(CommuteData.EMPTY));
    }

    @Override
    @NonNull
    public Trip getTrip() {
        return trip;
    }

    @NonNull
    @Override
    public String getEtaText() {
        return etaText;
    }

    @NonNull
    @Override
    public Observable<String> getEtaTextObservable() {
        return etaTextObservable;
    }

    @NonNull
    @Override
    public Observable<String> getEtaMessageObservable() {
        return etaMessageObservable;
    }

    /**
     * Fills the notification string resource with two arguments in order: the formatted driving
     * time (flag false, unknown-time fallback), then the formatted driving distance
     * (uninitialized-distance fallback).
     */
    private String notificationMessage(@NonNull CommuteData commuteData) {
        return resources.getString(R.string.current_trip_eta_and_distance_notification_message,
                commuteDataPresentationHelper.getFormattedDrivingTime(commuteData, false, commuteDataPresentationHelper.getUnknownTime()),
                commuteDataPresentationHelper.getFormattedDrivingDistance(commuteData, commuteDataPresentationHelper.getUninitializedDistance()));
    }

    /**
     * Builds the share text from the trip name, the final destination's name and the ETA, which is
     * formatted with flag true and the empty-value fallback. getFinalDestination must be non-null
     * or the getName call throws, and because the startWith value is built in the constructor,
     * that would happen during construction.
     */
    @NonNull
    private String shareMessage(@NonNull CommuteData commuteData) {
        return shareArrivalTimeService.formatArrivalMessage(
                getTrip().getName(),
                getTrip().getFinalDestination().getName(),
                commuteDataPresentationHelper.getFormattedEta(commuteData, true, commuteDataPresentationHelper.getEmptyValue()));
    }
}
