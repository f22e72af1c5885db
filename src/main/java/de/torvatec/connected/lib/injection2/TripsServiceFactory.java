/*
 * Supplies the TripState object for trips by resolving eleven dependencies and handing them to
 * TripsModule.createTripsRepository. The module is a fixed object given at construction. The
 * eleven providers are read once each, in field order, on every get(), and the result is checked
 * for null before it is returned. Whether each get() yields a new TripState or a shared one is
 * decided by createTripsRepository and the providers; this class keeps no cached instance.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileProvider;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.trips.tracking.TripState;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import javax.inject.Provider;

public final class TripsServiceFactory implements Factory {
	private final TripsModule module;
	private final Provider<JourneyRepository> journeyRepository;
	private final Provider<JourneyManager> journeyUpdater;
	private final Provider<ActiveTripProvider> activeTripService;
	private final Provider<Analytics> analyticsSender;
	private final Provider<DateTimeFormatter> dateFormatter;
	private final Provider<CarCloudHelper> carCloudService;
	private final Provider<FirstMileProvider> firstMileProvider;
	/**
	 * Supplies the Android Resources, passed eighth to the module.
	 */
	private final Provider<Resources> resources;
	private final Provider<VehicleRepository> vehicleListService;
	private final Provider<VehicleStatusService> vehicleStatusService;
	/**
	 * Supplies the DateProvider passed as the module's last argument.
	 */
	private final Provider<DateProvider> dateProvider;

	@Override
	public Object get() {
		return provideTripsService();
	}

	/**
	 * Takes the module followed by the eleven providers, in the order the module method expects.
	 * No provider is resolved here, and the asserts check for null only when assertions are
	 * enabled.
	 */
	public TripsServiceFactory(TripsModule module, Provider<JourneyRepository> journeyRepository,
			Provider<JourneyManager> journeyUpdater, Provider<ActiveTripProvider> activeTripService,
			Provider<Analytics> analyticsSender, Provider<DateTimeFormatter> dateFormatter,
			Provider<CarCloudHelper> carCloudService, Provider<FirstMileProvider> firstMileProvider,
			Provider<Resources> resources, Provider<VehicleRepository> vehicleListService,
			Provider<VehicleStatusService> vehicleStatusService, Provider<DateProvider> dateProvider) {
		assert module != null;
		this.module = module;
		assert journeyRepository != null;
		this.journeyRepository = journeyRepository;
		assert journeyUpdater != null;
		this.journeyUpdater = journeyUpdater;
		assert activeTripService != null;
		this.activeTripService = activeTripService;
		assert analyticsSender != null;
		this.analyticsSender = analyticsSender;
		assert dateFormatter != null;
		this.dateFormatter = dateFormatter;
		assert carCloudService != null;
		this.carCloudService = carCloudService;
		assert firstMileProvider != null;
		this.firstMileProvider = firstMileProvider;
		assert resources != null;
		this.resources = resources;
		assert vehicleListService != null;
		this.vehicleListService = vehicleListService;
		assert vehicleStatusService != null;
		this.vehicleStatusService = vehicleStatusService;
		assert dateProvider != null;
		this.dateProvider = dateProvider;
	}

	/**
	 * Each provider's get() runs once per call, left to right, so any work a provider does to
	 * build its object happens in this fixed order before createTripsRepository runs.
	 * Preconditions.checkNotNull throws a NullPointerException with the message if the module
	 * returns null, so callers of this method never receive a null TripState.
	 */
	public TripState provideTripsService() {
		return Preconditions.checkNotNull(module.createTripsRepository(journeyRepository.get(),
				journeyUpdater.get(), activeTripService.get(), analyticsSender.get(),
				dateFormatter.get(), carCloudService.get(), firstMileProvider.get(),
				resources.get(), vehicleListService.get(), vehicleStatusService.get(),
				dateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point that returns this factory as Factory<TripState>, forwarding all twelve
	 * arguments to the constructor in the same order.
	 */
	public static Factory<TripState> create(TripsModule module,
			Provider<JourneyRepository> journeyRepository,
			Provider<JourneyManager> journeyUpdater,
			Provider<ActiveTripProvider> activeTripService,
			Provider<Analytics> analyticsSender, Provider<DateTimeFormatter> dateFormatter,
			Provider<CarCloudHelper> carCloudService,
			Provider<FirstMileProvider> firstMileProvider, Provider<Resources> resources,
			Provider<VehicleRepository> vehicleListService,
			Provider<VehicleStatusService> vehicleStatusService,
			Provider<DateProvider> dateProvider) {
		return new TripsServiceFactory(module, journeyRepository, journeyUpdater,
				activeTripService, analyticsSender, dateFormatter, carCloudService,
				firstMileProvider, resources, vehicleListService, vehicleStatusService,
				dateProvider);
	}
}
