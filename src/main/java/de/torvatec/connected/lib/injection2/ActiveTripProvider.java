/*
 * Builds an ActiveTripViewModel for injection by taking a JourneyRepository, a CommuteDataSource
 * and a CommuteFormatterContract from their Providers and passing them to
 * ActiveTripModule.createCommuteTripService. The create method wraps the providers in a new
 * instance. Each get() or provideActiveTrip() call repeats the lookups and the module call, and
 * nothing is cached here.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.active_trip.presenter.ActiveTripViewModel;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import javax.inject.Provider;

/**
 * Injection factory.
 */
public final class ActiveTripProvider implements Factory {

    /**
     * Module instance supplied by the caller; its type is ActiveTripModule, a different type from
     * the ActiveTripModule2 used by ActiveTripFactoryProvider.
     */
    private final ActiveTripModule module;
    private final Provider<JourneyRepository> journeyRepositoryProvider;
    private final Provider<CommuteDataSource> commuteDataSourceProvider;
    private final Provider<CommuteFormatterContract> commuteFormatterContractProvider;

    public ActiveTripProvider(
            ActiveTripModule module,
            Provider<JourneyRepository> journeyRepositoryProvider,
            Provider<CommuteDataSource> commuteDataSourceProvider,
            Provider<CommuteFormatterContract> commuteFormatterContractProvider) {
        // These null checks run only with JVM assertions enabled; without them a null Provider
        // surfaces as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert journeyRepositoryProvider != null;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        assert commuteDataSourceProvider != null;
        this.commuteDataSourceProvider = commuteDataSourceProvider;
        assert commuteFormatterContractProvider != null;
        this.commuteFormatterContractProvider = commuteFormatterContractProvider;
    }

    @Override
    public Object get() {
        return provideActiveTrip();
    }

    public ActiveTripViewModel provideActiveTrip() {
        // Any null returned by the module is rejected here with a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(
                module.createCommuteTripService(
                        journeyRepositoryProvider.get(),
                        commuteDataSourceProvider.get(),
                        commuteFormatterContractProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActiveTripViewModel> create(
            ActiveTripModule module,
            Provider<JourneyRepository> journeyRepositoryProvider,
            Provider<CommuteDataSource> commuteDataSourceProvider,
            Provider<CommuteFormatterContract> commuteFormatterContractProvider) {
        return new ActiveTripProvider(
                module, journeyRepositoryProvider, commuteDataSourceProvider, commuteFormatterContractProvider);
    }
}
