/*
 * Exposes a trip's name, destination address and live commute figures as streams for a trip view.
 * The constructor builds two streams once, one from the journey repository's watched trip and one
 * from the commute data source, each wrapped by RxUtilsKt.subscribeOnIO and observeOnMain. Each
 * getter maps one of these shared streams and formats the commute values through the injected
 * CommuteFormatterContract.
 */
package de.torvatec.connected.lib.trips.tracking;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.commute.format.TrafficColor;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public final class CommuteTripPresenter implements TripObservables {
    private final Trip trip;

    private final CommuteFormatterContract commuteDataPresenter;

    /**
     * Built once per presenter and reused by both trip getters, so each call only adds a map step.
     */
    private final Observable<Trip> tripObservable;

    /**
     * Reused by the three commute getters; each subscriber to a getter subscribes to this stream
     * separately.
     */
    private final Observable<CommuteData> commuteDataObservable;

    public CommuteTripPresenter(@NotNull Trip trip, @NotNull JourneyRepository journeyRepository,
                                @NotNull CommuteDataSource commuteDataService,
                                @NotNull CommuteFormatterContract commuteDataPresenter){
        this.trip = trip;
        this.commuteDataPresenter = commuteDataPresenter;
        tripObservable = RxUtilsKt.observeOnMain(RxUtilsKt.subscribeOnIO(journeyRepository.watchTrip(trip)));
        commuteDataObservable = RxUtilsKt.observeOnMain(RxUtilsKt.subscribeOnIO(commuteDataService.observeCommuteDataForTrip(trip)));
    }

    @Override public Observable<String> getDestinationName(){
        return tripObservable.map(it -> it.getName());
    }

    @Override public Observable<String> getArrivalTime() {
        return tripObservable.map(it -> it.getFinalDestination().getAddress());
    }

    @Override public Observable<String> getRemainingTime(){
        // Mask 6 is binary 110, which marks the second and third parameters as defaulted, so the
        // false and null passed here are placeholders.
        return commuteDataObservable.map(it ->{
                // the remaining formatting options keep their default values
                return CommuteFormatterContract.CommuteFormatterDefaults.getFormattedDrivingTime$default(
                        commuteDataPresenter, it, false, null, 6, null);
        });
    }

    @Override public Observable<String> getRemainingDistance(){
        // Mask 2 is binary 10, which marks only the second parameter as defaulted, so the null
        // passed is a placeholder.
        return commuteDataObservable.map(it ->{
                // the remaining formatting option keeps its default value
                return CommuteFormatterContract.CommuteFormatterDefaults.getFormattedDrivingDistance$default(
                        commuteDataPresenter, it, null, 2, null);
        });
    }

    @Override public Observable<TrafficColor> getTrafficColor(){
        return commuteDataObservable.map(it ->{
                return commuteDataPresenter.getTrafficLevelColor(it);
        });
    }

}
