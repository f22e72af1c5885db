/*
 * Fetches one driving summary by id from the ride history API for the logged-in user, scheduling
 * the request through subscribeOnIO.
 */
package de.torvatec.connected.lib.ridehistory.remote;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryDetailsResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class DrivingSummaryRepository implements DrivingSummaryService {
	private final IRideHistoryApi api;
	private final LoginState userProfile;

	public DrivingSummaryRepository(IRideHistoryApi rideHistoryApi, LoginState userProfile) {
		Intrinsics.checkParameterIsNotNull(rideHistoryApi, "rideHistoryApi");
		Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
		this.api = rideHistoryApi;
		this.userProfile = userProfile;
	}

	public Single<DrivingSummaryDetailsResponse> getDrivingSummary(String summaryId) {
		Intrinsics.checkParameterIsNotNull(summaryId, "summaryId");
		// The user id is read when this method is called, not when the Single is subscribed, so a
		// later account change does not affect a request already built.
		return RxUtilsKt.subscribeOnIO(api.fetchDrivingSummaryById(userProfile.getUserId(), summaryId));
	}
}
