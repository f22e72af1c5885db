/*
 * Supplies the RideHistoryDataSource by resolving a TripSummaryService and a DateTimeFormatter and
 * passing them to RideHistoryModule2.createRideHistoryPresenter, which wraps them in a new
 * TripHistoryRepository. Each get() resolves both providers again and builds a new repository; a
 * null result throws.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ridehistory.presenter.RideHistoryDataSource;
import de.torvatec.connected.lib.ridehistory.remote.TripSummaryService;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import javax.inject.Provider;

public final class RideHistoryPresenterFactory implements Factory {
	private final RideHistoryModule2 rideHistoryModule;
	private final Provider<TripSummaryService> tripSummaryService;
	private final Provider<DateTimeFormatter> dateFormatter;

	@Override
	public Object get() {
		return provideRideHistoryPresenter();
	}

	/**
	 * Nothing is resolved here. The asserts guard against null arguments only when assertions are
	 * enabled.
	 */
	public RideHistoryPresenterFactory(RideHistoryModule2 rideHistoryModule,
			Provider<TripSummaryService> tripSummaryService,
			Provider<DateTimeFormatter> dateFormatter) {
		assert rideHistoryModule != null;
		this.rideHistoryModule = rideHistoryModule;
		assert tripSummaryService != null;
		this.tripSummaryService = tripSummaryService;
		assert dateFormatter != null;
		this.dateFormatter = dateFormatter;
	}

	/**
	 * The service provider is read before the formatter provider, matching the module method's
	 * parameter order.
	 */
	public RideHistoryDataSource provideRideHistoryPresenter() {
		return Preconditions.checkNotNull(rideHistoryModule.createRideHistoryPresenter(tripSummaryService.get(),
				dateFormatter.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<RideHistoryDataSource> create(RideHistoryModule2 rideHistoryModule,
			Provider<TripSummaryService> tripSummaryService,
			Provider<DateTimeFormatter> dateFormatter) {
		return new RideHistoryPresenterFactory(rideHistoryModule, tripSummaryService,
				dateFormatter);
	}
}
