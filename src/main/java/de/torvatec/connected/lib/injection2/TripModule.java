/*
 * Binds one Trip to the presenters built for it. The Trip is stored once at construction and
 * passed first into each of the three create methods. Those methods otherwise just forward their
 * arguments into a new LiveTripSharePresenter, ActiveTripEtaPresenter or ActiveTripItemProvider.
 * The factories in this package call these methods on each get(), so each call produces a new
 * object sharing the same Trip.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.active_trip.presenter.ActiveTripEtaPresenter;
import de.torvatec.connected.lib.active_trip.presenter.ActiveTripItemProvider;
import de.torvatec.connected.lib.active_trip.presenter.EtaPresenter;
import de.torvatec.connected.lib.active_trip.presenter.TripRouteSource;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileProvider;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileSource;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.share_live_trip.LiveTripSharePresenter;
import de.torvatec.connected.lib.share_live_trip.ShareLiveTripViewModel;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;
import de.torvatec.connected.lib.trips.sharing.ShareMessages;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;

public class TripModule {
	/**
	 * Fixed for the module's lifetime. The constructor does not check it, so a null trip reaches
	 * every presenter built here.
	 */
	private final Trip trip;

	public TripModule(Trip trip) {
		this.trip = trip;
	}

	/**
	 * Protected and final, so subclasses can read the trip without replacing how it is read.
	 */
	protected final Trip getTrip() {
		return trip;
	}

	public final ShareLiveTripViewModel createShareLiveTrip(DateTimeFormatter dateFormatter,
			ShareLiveTripManager followMeService, ShareMessages shareArrivalTimeService,
			JourneyRepository journeyRepository, CommuteDataSource commuteDataService,
			Analytics analyticsSender) {
		// The presenter constructor takes analyticsSender before commuteDataService, the reverse
		// of this method's parameter order.
		return new LiveTripSharePresenter(trip,
				dateFormatter, followMeService, shareArrivalTimeService, journeyRepository,
				analyticsSender, commuteDataService);
	}

	public final EtaPresenter createCommuteActiveTrip(CommuteDataSource commuteDataService,
			CommuteFormatterContract commuteDataPresentationHelper,
			ShareMessages shareArrivalTimeService, Resources resources) {
		// Arguments pass straight through, after the trip, in this method's order.
		return new ActiveTripEtaPresenter(trip,
				commuteDataService, commuteDataPresentationHelper, shareArrivalTimeService,
				resources);
	}

	public final TripRouteSource createActiveTrip(JourneyManager journeyUpdateCoordinator,
			CommuteDataSource commuteDataService,
			CommuteFormatterContract commuteDataPresentationHelper, Analytics analyticsSender,
			FirstMileProvider firstMileHelper, FirstMileSource lastMileHelper,
			ShareMessages shareArrivalTimeService, VehicleRepository vehicleListService,
			VehicleStatusService vehicleStatusService, DateTimeFormatter dateFormatter) {
		// The FirstMileSource parameter named lastMileHelper is passed right after
		// firstMileHelper; the other arguments keep this method's order.
		return new ActiveTripItemProvider(trip,
				journeyUpdateCoordinator, commuteDataService, commuteDataPresentationHelper,
				analyticsSender, firstMileHelper, lastMileHelper, shareArrivalTimeService,
				vehicleListService, vehicleStatusService, dateFormatter);
	}
}
