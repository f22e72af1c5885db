/*
 * Dagger-style factory that produces a DestinationsView, which
 * DestinationsPresenterModule.createDestinationsPresenter builds as a DestinationDetailPresenter.
 * Unlike the factories here that call static module methods, it holds the module object itself. As
 * a result, every view it builds is created around the same Destination stored in that module. The
 * other eleven inputs come from providers that are resolved on each get().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.ad.formatter.ReachabilityStatusFormatter;
import de.torvatec.connected.lib.ad.repository.ReachabilityDataSource;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.destinations.list.DestinationsView;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import javax.inject.Provider;

public final class DestinationsPresenterFactory implements Factory
{
    /**
     * This is the module instance, not a provider. It is passed in once and kept for the factory's
     * lifetime, which ties every produced view to the module's Destination.
     */
    private final DestinationsPresenterModule module;
    /**
     * Eleven providers follow, one for each createDestinationsPresenter parameter. Their field
     * order matches that parameter list.
     */
    private final Provider<CommuteDataSource> commuteDataSourceProvider;
    private final Provider<CommuteFormatterContract> commuteFormatterContractProvider;
    private final Provider<ReachabilityStatusFormatter> reachabilityStatusFormatterProvider;
    private final Provider<JourneyManager> journeyProvider;
    private final Provider<ActiveTripProvider> activeTripProvider;
    private final Provider<JourneyRepository> journeyRepositoryProvider;
    private final Provider<DateProvider> dateProvider;
    private final Provider<ReachabilityDataSource> reachabilityDataSourceProvider;
    private final Provider<VehicleRepository> vehicleProvider;
    private final Provider<ToggleRepository> featureToggleProvider;
    private final Provider<Analytics> analyticsProvider;

    public DestinationsPresenterFactory(final DestinationsPresenterModule module,
            final Provider<CommuteDataSource> commuteDataSourceProvider,
            final Provider<CommuteFormatterContract> commuteFormatterContractProvider,
            final Provider<ReachabilityStatusFormatter> reachabilityStatusFormatterProvider,
            final Provider<JourneyManager> journeyProvider,
            final Provider<ActiveTripProvider> activeTripProvider,
            final Provider<JourneyRepository> journeyRepositoryProvider,
            final Provider<DateProvider> dateProvider,
            final Provider<ReachabilityDataSource> reachabilityDataSourceProvider,
            final Provider<VehicleRepository> vehicleProvider,
            final Provider<ToggleRepository> featureToggleProvider,
            final Provider<Analytics> analyticsProvider)
    {
        // A null module or provider is caught here only when assertions are enabled. Otherwise the
        // null is stored, and the first provideDestinationsPresenter call throws
        // NullPointerException when it dereferences it.
        assert module != null;
        this.module = module;
        assert commuteDataSourceProvider != null;
        this.commuteDataSourceProvider = commuteDataSourceProvider;
        assert commuteFormatterContractProvider != null;
        this.commuteFormatterContractProvider = commuteFormatterContractProvider;
        assert reachabilityStatusFormatterProvider != null;
        this.reachabilityStatusFormatterProvider = reachabilityStatusFormatterProvider;
        assert journeyProvider != null;
        this.journeyProvider = journeyProvider;
        assert activeTripProvider != null;
        this.activeTripProvider = activeTripProvider;
        assert journeyRepositoryProvider != null;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        assert dateProvider != null;
        this.dateProvider = dateProvider;
        assert reachabilityDataSourceProvider != null;
        this.reachabilityDataSourceProvider = reachabilityDataSourceProvider;
        assert vehicleProvider != null;
        this.vehicleProvider = vehicleProvider;
        assert featureToggleProvider != null;
        this.featureToggleProvider = featureToggleProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get()
    {
        // Returns Object because the class implements the raw Factory type; callers that want the
        // typed result can call provideDestinationsPresenter directly.
        return provideDestinationsPresenter();
    }

    /**
     * Every provider is resolved again on each call, and the values are passed by position in the
     * same order as createDestinationsPresenter's parameters.
     * A null result throws NullPointerException with the fixed message.
     */
    public DestinationsView provideDestinationsPresenter()
    {
        // On each call the module constructs a new DestinationDetailPresenter, with its stored
        // Destination as the first constructor argument.
        return Preconditions.checkNotNull(module.createDestinationsPresenter(
                commuteDataSourceProvider.get(),
                commuteFormatterContractProvider.get(),
                reachabilityStatusFormatterProvider.get(),
                journeyProvider.get(),
                activeTripProvider.get(),
                journeyRepositoryProvider.get(),
                dateProvider.get(),
                reachabilityDataSourceProvider.get(),
                vehicleProvider.get(),
                featureToggleProvider.get(), analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creation path. Its twelve parameters follow the constructor's order exactly and are
     * passed through unchanged, with the module first. The result is typed as
     * Factory<DestinationsView>.
     */
    public static Factory<DestinationsView> create(final DestinationsPresenterModule module,
            final Provider<CommuteDataSource> commuteDataSourceProvider,
            final Provider<CommuteFormatterContract> commuteFormatterContractProvider,
            final Provider<ReachabilityStatusFormatter> reachabilityStatusFormatterProvider,
            final Provider<JourneyManager> journeyProvider,
            final Provider<ActiveTripProvider> activeTripProvider,
            final Provider<JourneyRepository> journeyRepositoryProvider,
            final Provider<DateProvider> dateProvider,
            final Provider<ReachabilityDataSource> reachabilityDataSourceProvider,
            final Provider<VehicleRepository> vehicleProvider,
            final Provider<ToggleRepository> featureToggleProvider,
            final Provider<Analytics> analyticsProvider)
    {
        return new DestinationsPresenterFactory(module, commuteDataSourceProvider,
                commuteFormatterContractProvider,
                reachabilityStatusFormatterProvider, journeyProvider, activeTripProvider, journeyRepositoryProvider, dateProvider,
                reachabilityDataSourceProvider, vehicleProvider, featureToggleProvider, analyticsProvider);
    }
}
