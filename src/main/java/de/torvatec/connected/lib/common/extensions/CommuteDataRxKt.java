/*
 * Turns a stream of active-trip updates into a stream of values for the caller. On each update it
 * switches either to the trip's commute data, mapped through the caller's transform, or to the
 * placeholder alone when the wrapper holds no trip. Because switchMap is used, each new update
 * disposes the previous trip's commute subscription, so no values from an earlier trip arrive
 * after the switch.
 */
package de.torvatec.connected.lib.common.extensions;

import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.ActiveTripWrapper;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * extension to process commute data changes.
 */
public final class CommuteDataRxKt {
    /**
     * helper to map commute data changes into processing observable flow.
     * Emits the placeholder first and whenever no trip is active.
     */
    public static final <T> Observable<T> switchToCommuteData(Observable<ActiveTripWrapper> switchMapCommuteDataUpdates, final CommuteDataSource commuteDataService, final T placeholder, final Function1<? super CommuteData, ? extends T> transform) {
        Intrinsics.checkParameterIsNotNull(switchMapCommuteDataUpdates, "$this$switchMapCommuteDataUpdates");
        Intrinsics.checkParameterIsNotNull(commuteDataService, "commuteDataService");
        Intrinsics.checkParameterIsNotNull(placeholder, "placeholder");
        Intrinsics.checkParameterIsNotNull(transform, "transform");
        Observable<T> result = switchMapCommuteDataUpdates.switchMap(new Function<ActiveTripWrapper, ObservableSource<? extends T>>() {
            @Override
            public final ObservableSource<? extends T> apply(ActiveTripWrapper tripWrapper) {
                Intrinsics.checkParameterIsNotNull(tripWrapper, "<name for destructuring parameter 0>");
                Trip trip = tripWrapper.getTrip();
                if (trip != null) {
                    // startWith emits the placeholder before the first commute value, so
                    // subscribers get a value right after switching trips even before data
                    // arrives. For example, trip A yields placeholder, transform(data1),
                    // transform(data2).
                    Observable<T> tripData = commuteDataService.observeCommuteDataForTrip(trip).map(new Function<CommuteData, T>() {
                        @Override
                        public final T apply(CommuteData commuteData) {
                            Intrinsics.checkParameterIsNotNull(commuteData, "commuteData");
                            return transform.invoke(commuteData);
                        }
                    }).startWith(placeholder);
                    if (tripData != null) {
                        return tripData;
                    }
                }
                // This is reached when the wrapper has no trip. The single placeholder completes
                // at once, but the outer stream keeps listening for the next trip update.
                Observable<T> just = Observable.just(placeholder);
                Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(placeholder)");
                return just;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "switchMap { (trip) ->\n  \u2026e.just(placeholder)\n    }");
        return result;
    }
}
