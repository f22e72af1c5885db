/*
 * Implements the ride history remote calls on top of IRideHistoryApi, each keyed by the logged-in
 * user's id. Trip list responses are rewritten so that each group's timestamp is parsed with a
 * fixed pattern through DateParser. Header responses are flattened so each action contributes a
 * title and a URL, and achievement responses are handed to ProactiveCarResponseParser. Every
 * returned stream passes through subscribeOnIO.
 */
package de.torvatec.connected.lib.ridehistory.remote;

import android.annotation.SuppressLint;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ServiceRequestData;
import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarDetails;
import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarResponseParser;
import de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.ridehistory.model2.RideHistoryDetails;
import de.torvatec.connected.lib.ridehistory.model2.RideHistoryDetailsResponse;
import de.torvatec.connected.lib.ridehistory.model2.Trips;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryActionResponse;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryHeaderData;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryHeaderResponse;
import de.torvatec.connected.lib.settings.datetime.DateParser;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava2.Result;

public final class RideHistoryServiceImpl implements RideHistoryService {
	@SuppressLint({"SimpleDateFormat"})
	private final SimpleDateFormat dateFormat;
	private final IRideHistoryApi service;
	private final LoginState userProfile;
	private final DateParser dateFormatter;

	public RideHistoryServiceImpl(IRideHistoryApi service, LoginState userProfile, DateParser dateFormatter) {
		Intrinsics.checkParameterIsNotNull(service, "service");
		Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
		Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
		this.service = service;
		this.userProfile = userProfile;
		this.dateFormatter = dateFormatter;
		this.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	}

	public Single<RideHistoryDetails> getTrips() {
		// The user id is read when getTrips is called, not at subscription.
		Single<RideHistoryDetailsResponse> search = service.fetchListOfLastTrips(userProfile.getUserId());
		Function<RideHistoryDetailsResponse, RideHistoryDetails> function = new Function<RideHistoryDetailsResponse, RideHistoryDetails>() {

			@Override
			public RideHistoryDetails apply(RideHistoryDetailsResponse response) {
				return toDetails(response);
			}

			// Keeps the header as it is and replaces the timestamp groups with their reparsed
			// copies.
			public final RideHistoryDetails toDetails(RideHistoryDetailsResponse response) {
				Intrinsics.checkParameterIsNotNull(response, "response");
				return new RideHistoryDetails(response.getHeader(), formatDates(response.getTimestamps()));
			}
		};

		Single<RideHistoryDetails> details = search.map(function);
		Intrinsics.checkExpressionValueIsNotNull(details, "service.fetchListOfLastT\u2026          )\n            }");
		return RxUtilsKt.subscribeOnIO(details);
	}

	public Single<DrivingSummaryHeaderData> getHeader() {
		Single<DrivingSummaryHeaderResponse> search = service.fetchDrivingSummaryHeader(userProfile.getUserId());
		// Each action is optional. A missing details or past-months action leaves both its title
		// and its URL null, while the other fields are copied as received.
		Function<DrivingSummaryHeaderResponse, DrivingSummaryHeaderData> function = response -> {
			Intrinsics.checkParameterIsNotNull(response, "response");
			DrivingSummaryActionResponse destinationHeaderAction = response.getDetailsAction();
			String destinationHeaderTitle = destinationHeaderAction != null ? destinationHeaderAction.getTitle() : null;
			DrivingSummaryActionResponse action = response.getDetailsAction();
			String destinationHeaderUrl = action != null ? action.getUrl() : null;
			action = response.getPastMonthsAction();
			String pastMonthsHeaderTitle = action != null ? action.getTitle() : null;
			// The same variable is reused so the past-months URL is read inside the constructor
			// call.
			action = response.getPastMonthsAction();
			DrivingSummaryHeaderData it = new DrivingSummaryHeaderData(response.getPageTitle(), response.getSectionTitle(), response.getMonth(), response.getMonthSummary(), destinationHeaderTitle, destinationHeaderUrl, pastMonthsHeaderTitle, action != null ? action.getUrl() : null);
			return it;
		};
		Single<DrivingSummaryHeaderData> details = search.map(function);
		Intrinsics.checkExpressionValueIsNotNull(details, "service.fetchDrivingSumm\u2026          }\n            }");
		return RxUtilsKt.subscribeOnIO(details);
	}

	/**
	 * Builds one new Trips per input entry in the same order, keeping its trip list and replacing
	 * the timestamp with the DateParser result. An empty input gives an empty list, and a null
	 * input throws NullPointerException in the loop.
	 */
	private final List<Trips> formatDates(List<Trips> tripsList) {
		List<Trips> result = new ArrayList<>();

		for (Trips it : tripsList) {
			Trips item = new Trips(this.dateFormatter.parseTripDate(it.getTimestamp(), (DateFormat) this.dateFormat), it.getTrips());
			result.add(item);
		}

		// Returns a separate read-only copy of the collected list.
		return CollectionsKt.toList(result);
	}

	public Observable<ProactiveCarDetails> getAchievementDetails(ServiceRequestData.AchievementDetailsRequestData requestData) {
		Intrinsics.checkParameterIsNotNull(requestData, "requestData");
		Single<Result<ProactiveCarDetails.AchievementDetailsResponse>> response = service.fetchAchievementDetailsById(this.userProfile.getUserId(), requestData.getBrand(), requestData.getAchievementId());
		// The Result wrapper reports HTTP and network failures as values, so they reach
		// parseResponse instead of failing the stream.
		Observable<ProactiveCarDetails> observable = response.map(ProactiveCarResponseParser.INSTANCE::parseResponse).toObservable();
		Intrinsics.checkExpressionValueIsNotNull(observable, "service\n        .fetchAc\u2026)\n        .toObservable()");
		return RxUtilsKt.subscribeOnIO(observable);
	}
}
