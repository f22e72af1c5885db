/*
 * Builds the EtaPresenter for an active trip on demand. The factory holds a TripModule and four
 * providers. Each get() call resolves all four providers, hands their values to
 * TripModule.createCommuteActiveTrip, and rejects a null result. That module method constructs a
 * new ActiveTripEtaPresenter every time, so every get() yields a fresh presenter bound to the
 * module's one Trip.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.active_trip.presenter.EtaPresenter;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.trips.sharing.ShareMessages;
import javax.inject.Provider;

public final class ActiveTripCommuteFactory implements Factory {
	private final TripModule tripModule;
	private final Provider<CommuteDataSource> commuteDataService;
	private final Provider<CommuteFormatterContract> commuteDataPresentationHelper;
	private final Provider<ShareMessages> shareArrivalTimeService;
	private final Provider<Resources> resources;

	@Override
	public Object get() {
		return provideCommuteActiveTrip();
	}

	/**
	 * Stores the module and providers without resolving any of them. The asserts check each
	 * argument only when assertions are enabled at runtime.
	 */
	public ActiveTripCommuteFactory(TripModule tripModule,
			Provider<CommuteDataSource> commuteDataService,
			Provider<CommuteFormatterContract> commuteDataPresentationHelper,
			Provider<ShareMessages> shareArrivalTimeService,
			Provider<Resources> resources) {
		assert tripModule != null;
		this.tripModule = tripModule;
		assert commuteDataService != null;
		this.commuteDataService = commuteDataService;
		assert commuteDataPresentationHelper != null;
		this.commuteDataPresentationHelper = commuteDataPresentationHelper;
		assert shareArrivalTimeService != null;
		this.shareArrivalTimeService = shareArrivalTimeService;
		assert resources != null;
		this.resources = resources;
	}

	/**
	 * Providers are resolved left to right, in argument order, before the module call.
	 * Preconditions.checkNotNull throws a NullPointerException carrying the message if the module
	 * returns null.
	 */
	public EtaPresenter provideCommuteActiveTrip() {
		return Preconditions.checkNotNull(tripModule.createCommuteActiveTrip(commuteDataService.get(),
				commuteDataPresentationHelper.get(), shareArrivalTimeService.get(),
				resources.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point that returns this factory typed as Factory<EtaPresenter>.
	 */
	public static Factory<EtaPresenter> create(TripModule tripModule,
			Provider<CommuteDataSource> commuteDataService,
			Provider<CommuteFormatterContract> commuteDataPresentationHelper,
			Provider<ShareMessages> shareArrivalTimeService,
			Provider<Resources> resources) {
		return new ActiveTripCommuteFactory(tripModule, commuteDataService,
				commuteDataPresentationHelper, shareArrivalTimeService, resources);
	}
}
