/*
 * Declares the remote calls behind the ride history screen: the recent trip list, the driving
 * summary header, and achievement details for one request.
 */
package de.torvatec.connected.lib.ridehistory.remote;

import de.torvatec.connected.lib.activity_screen.proactive.arguments.ServiceRequestData;
import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarDetails;
import de.torvatec.connected.lib.ridehistory.model2.RideHistoryDetails;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryHeaderData;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface RideHistoryService {
	Single<RideHistoryDetails> getTrips();

	Single<DrivingSummaryHeaderData> getHeader();

	Observable<ProactiveCarDetails> getAchievementDetails(ServiceRequestData.AchievementDetailsRequestData requestData);
}
