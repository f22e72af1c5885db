package de.torvatec.connected.lib.ridehistory.remote;

import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryDetailsResponse;

import io.reactivex.Single;

/**
 * The [DrivingSummaryService] interface describes all functionalities to get driving summary details data.
 */
public interface DrivingSummaryService {
	/**
	 * Getting the driving summary details data for a given driving summary id.
	 *
	 * @param summaryId the id of the driving summary
	 * @return a [Single] of [DrivingSummaryDetailsResponse] which will produce the driving summary details response
	 */
	Single<DrivingSummaryDetailsResponse> getDrivingSummary(String summaryId);

}
