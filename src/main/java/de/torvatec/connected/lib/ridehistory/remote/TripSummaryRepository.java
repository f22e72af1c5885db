/*
 * Fetches the summary of one trip by its id for the logged-in user through IRideHistoryApi,
 * returning the API's Single after subscribeOnIO.
 */
package de.torvatec.connected.lib.ridehistory.remote;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.ridehistory.model2.TripSummary;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class TripSummaryRepository implements TripSummaryService {
	private final IRideHistoryApi api;
	private final LoginState userProfile;

	public TripSummaryRepository(IRideHistoryApi rideHistoryApi, LoginState userProfile) {
		Intrinsics.checkParameterIsNotNull(rideHistoryApi, "rideHistoryApi");
		Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
		this.api = rideHistoryApi;
		this.userProfile = userProfile;
	}

	public Single<TripSummary> getTripSummary(String tripId) {
		Intrinsics.checkParameterIsNotNull(tripId, "tripId");
		// Both ids are taken at call time. tripId must be non-null, while the user id is passed
		// exactly as LoginState returns it.
		return RxUtilsKt.subscribeOnIO(api.fetchTripSummaryByTripId(userProfile.getUserId(), tripId));
	}
}
