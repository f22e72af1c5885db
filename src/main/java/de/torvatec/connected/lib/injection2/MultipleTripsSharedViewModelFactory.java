/*
 * Produces an IBCOMultipleTripsSharedViewModel for a Dagger graph. The constructor stores eight
 * providers, and get delegates to provideMultipleTripsSharedViewModel. That method resolves the
 * providers and calls the static TripViewModelModule.createMultipleTripsSharedViewModel, which
 * builds a new BCOMultipleTripsSharedViewModel on each call. The module method takes nine
 * arguments, two of them CompositeSubscription, and this factory's single subscription provider
 * feeds both.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOMultipleTripsSharedViewModel;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import rx.subscriptions.CompositeSubscription;

import javax.inject.Provider;

public final class MultipleTripsSharedViewModelFactory implements Factory<IBCOMultipleTripsSharedViewModel> {

    private final Provider<ITripProviderService> tripProviderServiceProvider;

    private final Provider<JourneyRepository> journeyRepositoryProvider;

    /**
     * The only source for both the compositeSubscription and the liveTripSubscription parameter of
     * the module method; it is resolved twice on each build.
     */
    private final Provider<CompositeSubscription> compositeSubscriptionProvider;

    private final Provider<CommuteDataSource> commuteDataSourceProvider;

    private final Provider<DateFormatter> dateFormatterProvider;

    private final Provider<ICdsMetaService> cdsMetaServiceProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<IBCOBitmapHelper> bitmapHelperProvider;

    public MultipleTripsSharedViewModelFactory(Provider<ITripProviderService> tripProviderServiceProvider,
                                               Provider<JourneyRepository> journeyRepositoryProvider, Provider<CompositeSubscription> compositeSubscriptionProvider,
                                               Provider<CommuteDataSource> commuteDataSourceProvider, Provider<DateFormatter> dateFormatterProvider,
                                               Provider<ICdsMetaService> cdsMetaServiceProvider, Provider<SchedulerProvider> schedulerProvider,
                                               Provider<IBCOBitmapHelper> bitmapHelperProvider) {
        // These asserts are active only with JVM assertions enabled; without them, a null provider
        // is kept and throws NullPointerException at the first build.
        assert tripProviderServiceProvider != null;
        this.tripProviderServiceProvider = tripProviderServiceProvider;
        assert journeyRepositoryProvider != null;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert commuteDataSourceProvider != null;
        this.commuteDataSourceProvider = commuteDataSourceProvider;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
        assert cdsMetaServiceProvider != null;
        this.cdsMetaServiceProvider = cdsMetaServiceProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert bitmapHelperProvider != null;
        this.bitmapHelperProvider = bitmapHelperProvider;
    }

    /**
     * Fulfils the Provider contract; every call builds a new view model rather than returning a
     * cached one.
     */
    @Override
    public IBCOMultipleTripsSharedViewModel get() {
        return provideMultipleTripsSharedViewModel();
    }

    public IBCOMultipleTripsSharedViewModel provideMultipleTripsSharedViewModel() {
        // compositeSubscriptionProvider.get() is called twice, once for the general subscription
        // and once for the live-trip one. Whether the two arguments are the same object depends on
        // how that provider is bound: a binding that returns one shared instance fills both slots
        // with it, while one that creates on each get yields two. Providers are resolved left to
        // right: trip service, journey repository, the two subscriptions, commute source, date
        // formatter, CDS meta service, scheduler, bitmap helper. A null result makes
        // Preconditions.checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(TripViewModelModule.createMultipleTripsSharedViewModel(tripProviderServiceProvider.get(), journeyRepositoryProvider.get(),
                                                                                compositeSubscriptionProvider.get(), compositeSubscriptionProvider.get(),
                                                                                commuteDataSourceProvider.get(), dateFormatterProvider.get(),
                                                                                cdsMetaServiceProvider.get(), schedulerProvider.get(), bitmapHelperProvider.get()),
                         "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator; there is no separate provider for the live trip subscription, so only one
     * CompositeSubscription provider is accepted.
     */
    public static Factory<IBCOMultipleTripsSharedViewModel> create(Provider<ITripProviderService> tripProviderServiceProvider,
                                                                   Provider<JourneyRepository> journeyRepositoryProvider,
                                                                   Provider<CompositeSubscription> compositeSubscriptionProvider,
                                                                   Provider<CommuteDataSource> commuteDataSourceProvider, Provider<DateFormatter> dateFormatterProvider,
                                                                   Provider<ICdsMetaService> cdsMetaServiceProvider, Provider<SchedulerProvider> schedulerProvider,
                                                                   Provider<IBCOBitmapHelper> bitmapHelperProvider) {
        // Passes the eight providers straight to the constructor in the same order, so create and
        // new build equivalent factories; every argument type differs, so the compiler rejects any
        // misordering.
        return new MultipleTripsSharedViewModelFactory(tripProviderServiceProvider, journeyRepositoryProvider, compositeSubscriptionProvider,
                                                       commuteDataSourceProvider, dateFormatterProvider, cdsMetaServiceProvider, schedulerProvider,
                                                       bitmapHelperProvider);
    }
}
