/*
 * Creates the ShareLiveTripViewModel for sharing a live trip. Each get() resolves six providers in
 * order (date formatter, live-trip manager, share messages, journey repository, commute source,
 * analytics) and passes them to TripModule.createShareLiveTrip. That method builds a new
 * LiveTripSharePresenter tied to the module's Trip, so every get() returns a separate view model.
 * A null result throws.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.share_live_trip.ShareLiveTripViewModel;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;
import de.torvatec.connected.lib.trips.sharing.ShareMessages;
import javax.inject.Provider;

public final class ShareLiveTripFactory implements Factory {
	private final TripModule tripModule;
	private final Provider<DateTimeFormatter> dateFormatter;
	/**
	 * Supplies the ShareLiveTripManager that TripModule receives under the parameter name
	 * followMeService.
	 */
	private final Provider<ShareLiveTripManager> shareLiveTripManager;
	private final Provider<ShareMessages> shareArrivalTimeService;
	private final Provider<JourneyRepository> journeyRepository;
	private final Provider<CommuteDataSource> commuteDataService;
	private final Provider<Analytics> analyticsSender;

	@Override
	public Object get() {
		return provideShareLiveTrip();
	}

	/**
	 * Only stores references; the providers are first resolved in provideShareLiveTrip. The
	 * asserts reject null arguments only when assertions are enabled.
	 */
	public ShareLiveTripFactory(TripModule tripModule, Provider<DateTimeFormatter> dateFormatter,
			Provider<ShareLiveTripManager> shareLiveTripManager,
			Provider<ShareMessages> shareArrivalTimeService,
			Provider<JourneyRepository> journeyRepository,
			Provider<CommuteDataSource> commuteDataService,
			Provider<Analytics> analyticsSender) {
		assert tripModule != null;
		this.tripModule = tripModule;
		assert dateFormatter != null;
		this.dateFormatter = dateFormatter;
		assert shareLiveTripManager != null;
		this.shareLiveTripManager = shareLiveTripManager;
		assert shareArrivalTimeService != null;
		this.shareArrivalTimeService = shareArrivalTimeService;
		assert journeyRepository != null;
		this.journeyRepository = journeyRepository;
		assert commuteDataService != null;
		this.commuteDataService = commuteDataService;
		assert analyticsSender != null;
		this.analyticsSender = analyticsSender;
	}

	/**
	 * Arguments follow createShareLiveTrip's parameter order, with commuteDataService before
	 * analyticsSender. TripModule swaps those two when it calls the presenter constructor, so this
	 * order must stay aligned with the module method, not with the presenter.
	 */
	public ShareLiveTripViewModel provideShareLiveTrip() {
		return Preconditions.checkNotNull(tripModule.createShareLiveTrip(dateFormatter.get(),
				shareLiveTripManager.get(), shareArrivalTimeService.get(), journeyRepository.get(),
				commuteDataService.get(), analyticsSender.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ShareLiveTripViewModel> create(TripModule tripModule,
			Provider<DateTimeFormatter> dateFormatter,
			Provider<ShareLiveTripManager> shareLiveTripManager,
			Provider<ShareMessages> shareArrivalTimeService,
			Provider<JourneyRepository> journeyRepository,
			Provider<CommuteDataSource> commuteDataService,
			Provider<Analytics> analyticsSender) {
		return new ShareLiveTripFactory(tripModule, dateFormatter, shareLiveTripManager,
				shareArrivalTimeService, journeyRepository, commuteDataService, analyticsSender);
	}
}
