/*
 * Holds the construction rules for the ride-history objects: a TripSummaryRepository over the
 * ride-history API and login state, a TripHistoryRepository over that summary service and a date
 * formatter, and a RideHistoryUriParser. The module has no fields, so each method depends only on
 * its arguments and returns a new object per call.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi;
import de.torvatec.connected.lib.common.util.UrlParser;
import de.torvatec.connected.lib.ridehistory.util.RideHistoryUriParser;
import de.torvatec.connected.lib.ridehistory.presenter.RideHistoryDataSource;
import de.torvatec.connected.lib.ridehistory.presenter.TripHistoryRepository;
import de.torvatec.connected.lib.ridehistory.remote.TripSummaryRepository;
import de.torvatec.connected.lib.ridehistory.remote.TripSummaryService;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

public final class RideHistoryModule2 {

	public final RideHistoryDataSource createRideHistoryPresenter(TripSummaryService service,
			DateTimeFormatter dateFormatter) {
		return new TripHistoryRepository(service, dateFormatter);
	}

	public final TripSummaryService createRideHistoryService(IRideHistoryApi rideHistoryApi,
			LoginState userProfile) {
		return new TripSummaryRepository(rideHistoryApi, userProfile);
	}

	public final RideHistoryUriParser createRideHistoryStore() {
		// A new UrlParser is made for each parser rather than being passed in.
		return new RideHistoryUriParser(new UrlParser());
	}
}
