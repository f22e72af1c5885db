/*
 * Assembles the TripRouteSource for an active trip from ten injected dependencies. Each get()
 * resolves all ten providers in declaration order and passes the values to
 * TripModule.createActiveTrip, which throws if it gets a null back. The module wraps those values,
 * together with its fixed Trip, in a new ActiveTripItemProvider. Nothing is cached here, so
 * repeated get() calls give separate objects; whether the dependencies themselves are shared
 * depends on the providers passed in.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.active_trip.presenter.TripRouteSource;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileProvider;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileSource;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.trips.sharing.ShareMessages;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import javax.inject.Provider;

public final class ActiveTripFactory implements Factory {
	private final TripModule tripModule;
	/**
	 * Supplies the JourneyManager that TripModule receives as journeyUpdateCoordinator.
	 */
	private final Provider<JourneyManager> journeyUpdater;
	private final Provider<CommuteDataSource> commuteDataService;
	private final Provider<CommuteFormatterContract> commuteDataPresentationHelper;
	private final Provider<Analytics> analyticsSender;
	/**
	 * Supplies the FirstMileProvider that TripModule receives as firstMileHelper.
	 */
	private final Provider<FirstMileProvider> firstMileHelper;
	/**
	 * Supplies a FirstMileSource, which is distinct from the
	 * FirstMileProvider above.
	 */
	private final Provider<FirstMileSource> firstMileSource;
	private final Provider<ShareMessages> shareArrivalTimeService;
	private final Provider<VehicleRepository> vehicleListService;
	private final Provider<VehicleStatusService> vehicleStatusService;
	private final Provider<DateTimeFormatter> dateFormatter;

	@Override
	public Object get() {
		return provideActiveTrip();
	}

	/**
	 * Only stores references, so nothing is built until get() runs. The asserts reject null
	 * arguments only when assertions are enabled.
	 */
	public ActiveTripFactory(TripModule tripModule, Provider<JourneyManager> journeyUpdater,
			Provider<CommuteDataSource> commuteDataService,
			Provider<CommuteFormatterContract> commuteDataPresentationHelper,
			Provider<Analytics> analyticsSender, Provider<FirstMileProvider> firstMileHelper,
			Provider<FirstMileSource> firstMileSource,
			Provider<ShareMessages> shareArrivalTimeService,
			Provider<VehicleRepository> vehicleListService,
			Provider<VehicleStatusService> vehicleStatusService,
			Provider<DateTimeFormatter> dateFormatter) {
		assert tripModule != null;
		this.tripModule = tripModule;
		assert journeyUpdater != null;
		this.journeyUpdater = journeyUpdater;
		assert commuteDataService != null;
		this.commuteDataService = commuteDataService;
		assert commuteDataPresentationHelper != null;
		this.commuteDataPresentationHelper = commuteDataPresentationHelper;
		assert analyticsSender != null;
		this.analyticsSender = analyticsSender;
		assert firstMileHelper != null;
		this.firstMileHelper = firstMileHelper;
		assert firstMileSource != null;
		this.firstMileSource = firstMileSource;
		assert shareArrivalTimeService != null;
		this.shareArrivalTimeService = shareArrivalTimeService;
		assert vehicleListService != null;
		this.vehicleListService = vehicleListService;
		assert vehicleStatusService != null;
		this.vehicleStatusService = vehicleStatusService;
		assert dateFormatter != null;
		this.dateFormatter = dateFormatter;
	}

	/**
	 * Argument order must line up with createActiveTrip's parameters: the value from
	 * firstMileSource lands in the parameter named lastMileHelper, right after the
	 * FirstMileProvider. Each provider's get() runs once per call, left to right, before the
	 * module method. A null result makes Preconditions.checkNotNull throw a NullPointerException
	 * with the message shown.
	 */
	public TripRouteSource provideActiveTrip() {
		return Preconditions.checkNotNull(tripModule.createActiveTrip(journeyUpdater.get(),
				commuteDataService.get(), commuteDataPresentationHelper.get(),
				analyticsSender.get(), firstMileHelper.get(), firstMileSource.get(),
				shareArrivalTimeService.get(), vehicleListService.get(), vehicleStatusService.get(),
				dateFormatter.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static way to obtain the factory typed as Factory<TripRouteSource>; it forwards its eleven
	 * arguments to the constructor in the same order.
	 */
	public static Factory<TripRouteSource> create(TripModule tripModule,
			Provider<JourneyManager> journeyUpdater,
			Provider<CommuteDataSource> commuteDataService,
			Provider<CommuteFormatterContract> commuteDataPresentationHelper,
			Provider<Analytics> analyticsSender, Provider<FirstMileProvider> firstMileHelper,
			Provider<FirstMileSource> firstMileSource,
			Provider<ShareMessages> shareArrivalTimeService,
			Provider<VehicleRepository> vehicleListService,
			Provider<VehicleStatusService> vehicleStatusService,
			Provider<DateTimeFormatter> dateFormatter) {
		return new ActiveTripFactory(tripModule, journeyUpdater, commuteDataService,
				commuteDataPresentationHelper, analyticsSender, firstMileHelper, firstMileSource,
				shareArrivalTimeService, vehicleListService, vehicleStatusService, dateFormatter);
	}
}
