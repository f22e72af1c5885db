/*
 * Drives the active-trip bar from the repository's active-trip stream. Description and bar color
 * are mapped directly from each ActiveTripWrapper. Traffic color, total distance and total time
 * are built lazily on first request: each trip update is switched onto its commute data and
 * formatted through the formatter contract. Bar positions pushed through setBarPosition feed a
 * relay, and getBarClicks turns only BOTTOM positions into the onboard trip screen route. Every
 * exposed stream is passed through observeOnMain before it is returned.
 */
package de.torvatec.connected.lib.active_trip.presenter;

import de.torvatec.connected.lib.active_trip.views.TripBarPosition;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.commute.format.TrafficColor;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.extensions.CommuteDataRxKt;
import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ActiveTripViewModelImpl implements ActiveTripViewModel {

    /**
     * Holds getUninitializedDistance, the fallback given to the total-distance stream.
     */
    private final String destinationName;
    /**
     * Holds getUnknownTime, the fallback given to the total-time stream.
     */
    private final String commuteMessage;
    private final Observable<ActiveTripWrapper> journeyObservable;
    /**
     * A PublishRelay keeps no history, so a position accepted before getBarClicks is subscribed
     * reaches no one. A relay also never terminates with an error or completion.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<TripBarPosition> barClicked;
    private final Observable<String> descriptionObservable;
    private final Observable<BarColor> barColorObservable;
    /**
     * Kotlin Lazy holders: each Observable is built once, on the first call of its getter, and
     * that same instance is returned afterwards.
     */
    private final Lazy trafficLevelColor$delegate;
    private final Lazy totalTravelDistance$delegate;
    private final Lazy totalTravelTime$delegate;

    public ActiveTripViewModelImpl(final JourneyRepository journeyRepository,
                                   final CommuteDataSource commuteDataService,
                                   final CommuteFormatterContract commuteDataPresentationHelper) {

        this.destinationName = commuteDataPresentationHelper.getUninitializedDistance();
        this.commuteMessage = commuteDataPresentationHelper.getUnknownTime();

        // The single source for all five trip-derived streams below.
        this.journeyObservable = journeyRepository.observeActiveTrip();
        this.barClicked = com.jakewharton.rxrelay2.PublishRelay.create();

        // TripDescriptionMapper returns null for a wrapper without a trip, and RxJava 2's plain
        // map rejects a null result, so the mapper is applied through mapNotNull.
        this.descriptionObservable = RxUtilsKt.observeOnMain(RxUtilsKt.mapNotNull(journeyObservable, TripDescriptionMapper.INSTANCE));
        // TripStatusToBarColor never returns null: a missing trip or a non-ACTIVE status gives
        // InactiveColor.
        this.barColorObservable = RxUtilsKt.observeOnMain(RxUtilsKt.mapNotNull(journeyObservable, TripStatusToBarColor.INSTANCE));
        this.trafficLevelColor$delegate = LazyKt.lazy(new Function0<Observable<TrafficColor>>() {

            @Override
            public Observable<TrafficColor> invoke() {
                return observeTrafficLevelColor();
            }

            @NotNull
            public final Observable<TrafficColor> observeTrafficLevelColor() {
                // switchToCommuteData receives the trip stream, the commute source, DEFAULT_COLOR
                // as its fallback value, and the mapper below, which colors each CommuteData
                // through the formatter.
                return RxUtilsKt.observeOnMain(CommuteDataRxKt
                        .switchToCommuteData(journeyObservable, commuteDataService, TrafficColor.DEFAULT_COLOR, new Function1<CommuteData, TrafficColor>() {

                            @Override
                            public TrafficColor invoke(CommuteData commuteData) {
                                return mapTrafficLevelColor(commuteData);
                            }

                            @NotNull
                            public final TrafficColor mapTrafficLevelColor(@NotNull CommuteData commuteData) {
                                return commuteDataPresentationHelper.getTrafficLevelColor(commuteData);
                            }

                        }));
            }
        });
        this.totalTravelDistance$delegate = LazyKt.lazy(new Function0<Observable<String>>() {

            @Override
            public Observable<String> invoke() {
                return observeTotalTravelDistance();
            }

            @NotNull
            public final Observable<String> observeTotalTravelDistance() {


                // Same pattern, with destinationName as the fallback. Each CommuteData is
                // formatted with getUninitializedDistance as the formatter's own fallback; that
                // value is read once in the constructor and again for each item.
                return RxUtilsKt.observeOnMain(CommuteDataRxKt
                        .switchToCommuteData(journeyObservable, commuteDataService, ActiveTripViewModelImpl.this.destinationName, new Function1<CommuteData, String>() {

                            @Override
                            public String invoke(CommuteData commuteData) {
                                return mapTotalTravelDistance(commuteData);
                            }

                            @NotNull
                            public final String mapTotalTravelDistance(@NotNull CommuteData commuteData) {
                                return commuteDataPresentationHelper.getFormattedDrivingDistance(commuteData, commuteDataPresentationHelper.getUninitializedDistance());
                            }


                        }));
            }
        });
        this.totalTravelTime$delegate = LazyKt.lazy(new Function0<Observable<String>>() {

            @Override
            public Observable<String> invoke() {
                return observeTotalTravelTime();
            }

            @NotNull
            public final Observable<String> observeTotalTravelTime() {


                // Like the distance stream, with commuteMessage as the fallback; driving time is
                // formatted with flag false and the unknown-time fallback.
                return RxUtilsKt.observeOnMain(CommuteDataRxKt
                        .switchToCommuteData(journeyObservable, commuteDataService, ActiveTripViewModelImpl.this.commuteMessage, new Function1<CommuteData, String>() {

                            @Override
                            public String invoke(CommuteData commuteData) {
                                return mapTotalTravelTime(commuteData);
                            }

                            @NotNull
                            public final String mapTotalTravelTime(@NotNull CommuteData commuteData) {
                                return commuteDataPresentationHelper.getFormattedDrivingTime(commuteData, false, commuteDataPresentationHelper.getUnknownTime());
                            }


                        }));
            }
        });
    }

    @Override
    @NotNull
    public Observable<String> getDescription() {
        return this.descriptionObservable;
    }



    @Override
    @NotNull
    public Observable<BarColor> getBarColor() {
        return this.barColorObservable;
    }

    @Override
    @NotNull
    public Observable<TrafficColor> getTrafficLevelColor() {
        final Lazy lazy = this.trafficLevelColor$delegate;
        // lazy.getValue() builds the stream on its first call, and later calls from any thread
        // return that instance, because LazyKt.lazy defaults to synchronized initialization.
        KProperty property = $$delegatedProperties[0];
        return (Observable) lazy.getValue();
    }

    @Override
    @NotNull
    public Observable<String> getTotalTravelDistance() {
        final Lazy lazy = this.totalTravelDistance$delegate;
        KProperty property = $$delegatedProperties[1];
        return (Observable) lazy.getValue();
    }

    @Override
    @NotNull
    public Observable<String> getTotalTravelTime() {
        final Lazy lazy = this.totalTravelTime$delegate;
        KProperty property = $$delegatedProperties[2];
        return (Observable) lazy.getValue();
    }

    @Override
    public void setBarPosition(@NotNull TripBarPosition position) {

        this.barClicked.accept(position);
    }

    @Override
    @NotNull
    public Observable<TripScreenRoute> getBarClicks() {
        // Builds a new chain over the shared relay on each call. setBarPosition(BOTTOM) emits
        // OnboardTripScreen.INSTANCE to current subscribers, while any other position is filtered
        // out and emits nothing.
        Observable barClicks = this.barClicked
                .filter(BottomPositionFilter.INSTANCE)
                .map(OnboardTripScreenMapper.INSTANCE);


        return RxUtilsKt.observeOnMain(barClicks);
    }

    /**
     * Property references for the three lazy properties, in the order the getters index them: 0
     * trafficLevelColor, 1 totalTravelDistance, 2 totalTravelTime.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActiveTripViewModelImpl.class), "trafficLevelColor", "getTrafficLevelColor()Lio/reactivex/Observable;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActiveTripViewModelImpl.class), "totalTravelDistance", "getTotalTravelDistance()Lio/reactivex/Observable;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActiveTripViewModelImpl.class), "totalTravelTime", "getTotalTravelTime()Lio/reactivex/Observable;"))};
}
