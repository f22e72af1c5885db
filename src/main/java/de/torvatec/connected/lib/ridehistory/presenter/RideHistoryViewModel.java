/*
 * Combines three sources into one stream of ride history screen states: the trip list, the driving
 * summary header guarded by a feature toggle, and trip selections pushed through selectTrip. The
 * trip and header streams turn their own failures into states, so they end normally instead of
 * erroring. All three are merged, preceded by Loading, and passed through observeOnMain.
 */
package de.torvatec.connected.lib.ridehistory.presenter;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.ridehistory.model2.RideHistoryDetails;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryHeaderData;
import de.torvatec.connected.lib.ridehistory.remote.RideHistoryService;
import de.torvatec.connected.lib.ridehistory.views.RideHistoryState;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.HttpException;

public final class RideHistoryViewModel implements RideHistoryView {
	/**
	 * Carries trip selections. As a BehaviorRelay it replays the latest selection to a new
	 * subscriber and never sends completion or error, so the merged view state does not complete.
	 */
	private final BehaviorRelay<RideHistoryState> dataStream;
	private final Observable<RideHistoryState> viewState;
	private final Observable<RideHistoryState> tripsStream;
	private final Observable<RideHistoryState> featureStream;
	private final Logger logger;

	public RideHistoryViewModel(RideHistoryService dataService, ToggleRepository featureToggleManager) {
		Intrinsics.checkParameterIsNotNull(dataService, "dataService");
		Intrinsics.checkParameterIsNotNull(featureToggleManager, "featureToggleManager");
		this.dataStream = BehaviorRelay.create();
		this.logger = LoggerFactory.getLogger("app");
		Single<RideHistoryDetails> trips = dataService.getTrips();
		// A response with an empty trip list becomes NoTrips rather than a DetailsLoaded with
		// nothing in it.
		Observable<RideHistoryState> tripStates = trips.map(details -> {
			return details.getTrips().isEmpty() ? (RideHistoryState)RideHistoryState.NoTrips.INSTANCE : (RideHistoryState)(new RideHistoryState.DetailsLoaded(details));
		}).onErrorReturn( it -> {
			// An HTTP 404 maps to NoTrips, the same as an empty list. Every other failure,
			// including non-HTTP errors, maps to Error.
			if (it instanceof HttpException && ((HttpException)it).code() == 404) {
				return RideHistoryState.NoTrips.INSTANCE;
			} else {
				return RideHistoryState.Error.INSTANCE;
			}
		}).toObservable();
		Intrinsics.checkExpressionValueIsNotNull(tripStates, "dataService.fetchRideHis\u2026          .toObservable()");
		this.tripsStream = tripStates;
		// The header is requested only when the IpaDrivingSummaryToggle value is true; otherwise a
		// single Idle is emitted.
		final Observable<RideHistoryState> features = featureToggleManager.fetch((FeatureToggle)FeatureToggle.IpaDrivingSummaryToggle.INSTANCE)
				.map((Function<FeatureToggle<Boolean>, Boolean>) it -> it.getValue().booleanValue())
				.flatMap(new Function<Boolean, Observable<RideHistoryState>>() {

			@Override
			public Observable<RideHistoryState> apply(Boolean isEnabled) {
				Intrinsics.checkParameterIsNotNull(isEnabled, "isEnabled");
				Observable<RideHistoryState> headerStream;
				if (isEnabled) {

					Single<DrivingSummaryHeaderData> header = dataService.getHeader();
					Function<DrivingSummaryHeaderData, RideHistoryState> toState = headerData -> headerData.isValid()
							? (RideHistoryState) new RideHistoryState.DrivingSummaryHeaderLoaded(headerData)
							: (RideHistoryState) RideHistoryState.Idle.INSTANCE;
					// Header failures are logged at debug level and shown as Idle, the same as an
					// invalid header, so the screen never sees an error from this source.
					headerStream = header.map(toState).onErrorReturn(new Function<Throwable, RideHistoryState>() {

						@Override
						public RideHistoryState apply(Throwable it) {
							Intrinsics.checkParameterIsNotNull(it, "it");
							logger.debug("Error fetching driving summary header", it);
							return RideHistoryState.Idle.INSTANCE;
						}
					}).toObservable();
				} else {
					headerStream = Observable.just(RideHistoryState.Idle.INSTANCE);
				}

				return headerStream;
			}
		});

		Intrinsics.checkExpressionValueIsNotNull(features, "featureToggleManager.get\u2026          }\n            }");
		this.featureStream = features;
		// mergeDelayError holds back any error until the other sources end, and startWith makes
		// Loading the first state. The arrival order of the trip and header states is not fixed.
		// For example, with the toggle off and no trips, a subscriber sees Loading, then Idle and
		// NoTrips in either order.
		Observable<RideHistoryState> merged = Observable.mergeDelayError((ObservableSource)this.tripsStream, (ObservableSource)this.featureStream, (ObservableSource)this.dataStream).startWith(RideHistoryState.Loading.INSTANCE);
		Intrinsics.checkExpressionValueIsNotNull(merged, "Observable.mergeDelayErr\u2026RideHistoryRoute.Loading)");
		this.viewState = RxUtilsKt.observeOnMain(merged);
	}

	public Observable<RideHistoryState> getViewState() {
		return this.viewState;
	}

	public void selectTrip(String tripId) {
		Intrinsics.checkParameterIsNotNull(tripId, "tripId");
		this.dataStream.accept(new RideHistoryState.TripSummary(tripId));
	}
}
