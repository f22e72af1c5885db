/*
 * Produces an IBCOSingleTripSharedViewModel for a Dagger graph from seventeen providers, the
 * largest dependency set of the factories here. The constructor only stores the providers. get
 * delegates to provideSingleTripSharedViewModel, which resolves them all and calls the static
 * TripViewModelModule.createSingleTripSharedViewModel, and that method builds a new
 * BCOSingleTripSharedViewModel. The factory's argument order matches the module method's, except
 * that the subscription provider fills two slots. The module then moves the scheduler and
 * analytics behind the calendar repository and the two relays when it calls the view model
 * constructor.
 */
package de.torvatec.connected.lib.injection2;

import com.jakewharton.rxrelay.Relay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.a4a.common.navigation.IOnboardOffboardSyncService;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.share_live_trip.service.ShareLiveTripManager;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds only providers and no module instance, because the module creator it calls is static.
 */
public final class SingleTripSharedViewModelFactory implements Factory<IBCOSingleTripSharedViewModel> {

    private final Provider<JourneyRepository> journeyRepositoryProvider;

    /**
     * Resolved twice in a row on each build, filling both the compositeSubscription and the
     * liveTripSubscription parameter of the module method.
     */
    private final Provider<CompositeSubscription> compositeSubscriptionProvider;

    private final Provider<ICdsMetaService> cdsMetaServiceProvider;

    private final Provider<CommuteDataSource> commuteDataSourceProvider;

    private final Provider<DateFormatter> dateFormatterProvider;

    private final Provider<LoginState> loginStateProvider;

    private final Provider<INavigationHelper> navigationHelperProvider;

    private final Provider<ICdsNavigationService> cdsNavigationServiceProvider;

    /**
     * Filled from the constructor parameter onboardOffboardSyncProvider; the field name and the
     * parameter name differ, so the assignment has to pair them by hand.
     */
    private final Provider<IOnboardOffboardSyncService> onboardOffboardSyncServiceProvider;

    /**
     * schedulerProvider and analyticsProvider keep this position in the module call, but the
     * module hands both to the view model constructor later, after the calendar repository and the
     * two relays.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CalendarRepository> calendarRepositoryProvider;

    private final Provider<Analytics> analyticsProvider;

    /**
     * Supplies a Relay<String, String>, which the module passes on as appNameToPackagePair.
     */
    private final Provider<Relay<String, String>> stringPairProvider;

    /**
     * Supplies a Relay of calendar attendee lists, which the module passes on as
     * registeredAttendees; its type arguments differ from the string relay's, so the two cannot be
     * mixed up.
     */
    private final Provider<Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>>> calendarPairProvider;

    private final Provider<IBCOBitmapHelper> bitmapHelperProvider;

    /**
     * The same ShareLiveTripManager type is also injected into ShareLiveTripViewModelFactory; here
     * the resolved manager goes to the single-trip view model instead.
     */
    private final Provider<ShareLiveTripManager> shareLiveTripManagerProvider;

    private final Provider<CarCloudHelper> carCloudHelperProvider;

    public SingleTripSharedViewModelFactory(Provider<JourneyRepository> journeyRepositoryProvider, Provider<CompositeSubscription> compositeSubscriptionProvider,
                                            Provider<ICdsMetaService> cdsMetaServiceProvider, Provider<CommuteDataSource> commuteDataSourceProvider,
                                            Provider<DateFormatter> dateFormatterProvider, Provider<LoginState> loginStateProvider,
                                            Provider<INavigationHelper> navigationHelperProvider, Provider<ICdsNavigationService> cdsNavigationServiceProvider,
                                            Provider<IOnboardOffboardSyncService> onboardOffboardSyncProvider, Provider<SchedulerProvider> schedulerProvider,
                                            Provider<CalendarRepository> calendarRepositoryProvider, Provider<Analytics> analyticsProvider,
                                            Provider<Relay<String, String>> stringPairProvider,
                                            Provider<Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>>> calendarPairProvider,
                                            Provider<IBCOBitmapHelper> bitmapHelperProvider, Provider<ShareLiveTripManager> shareLiveTripManagerProvider,
                                            Provider<CarCloudHelper> carCloudHelperProvider) {
        // Each assert runs only when the JVM has assertions enabled; otherwise a null provider is
        // stored without complaint. The first build then fails with NullPointerException when that
        // provider is dereferenced, so the failure shows up far from the construction site.
        assert journeyRepositoryProvider != null;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert cdsMetaServiceProvider != null;
        this.cdsMetaServiceProvider = cdsMetaServiceProvider;
        assert commuteDataSourceProvider != null;
        this.commuteDataSourceProvider = commuteDataSourceProvider;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
        assert loginStateProvider != null;
        this.loginStateProvider = loginStateProvider;
        assert navigationHelperProvider != null;
        this.navigationHelperProvider = navigationHelperProvider;
        assert cdsNavigationServiceProvider != null;
        this.cdsNavigationServiceProvider = cdsNavigationServiceProvider;
        assert onboardOffboardSyncProvider != null;
        this.onboardOffboardSyncServiceProvider = onboardOffboardSyncProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert calendarRepositoryProvider != null;
        this.calendarRepositoryProvider = calendarRepositoryProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert stringPairProvider != null;
        this.stringPairProvider = stringPairProvider;
        assert calendarPairProvider != null;
        this.calendarPairProvider = calendarPairProvider;
        assert bitmapHelperProvider != null;
        this.bitmapHelperProvider = bitmapHelperProvider;
        assert shareLiveTripManagerProvider != null;
        this.shareLiveTripManagerProvider = shareLiveTripManagerProvider;
        assert carCloudHelperProvider != null;
        this.carCloudHelperProvider = carCloudHelperProvider;
    }

    @Override
    public IBCOSingleTripSharedViewModel get() {
        // Fulfils the Provider contract by building a new instance on each call; nothing is cached
        // in this factory.
        return provideSingleTripSharedViewModel();
    }

    public IBCOSingleTripSharedViewModel provideSingleTripSharedViewModel() {
        // Java evaluates these arguments left to right, so the seventeen providers are queried in
        // the order listed, with compositeSubscriptionProvider queried twice in a row for the two
        // subscription slots. Whether those slots share one CompositeSubscription depends on the
        // provider's binding: a single shared instance fills both, while a provider that creates
        // on each get yields two different objects. Every position is type-checked except those
        // two adjacent subscriptions, which are interchangeable. If the module returns null,
        // Preconditions.checkNotNull throws NullPointerException with the message below.
        return Preconditions.checkNotNull(TripViewModelModule.createSingleTripSharedViewModel(journeyRepositoryProvider.get(), compositeSubscriptionProvider.get(),
                                                                             compositeSubscriptionProvider.get(), cdsMetaServiceProvider.get(),
                                                                             commuteDataSourceProvider.get(), dateFormatterProvider.get(), loginStateProvider.get(),
                                                                             navigationHelperProvider.get(), cdsNavigationServiceProvider.get(),
                                                                             onboardOffboardSyncServiceProvider.get(), schedulerProvider.get(),
                                                                             calendarRepositoryProvider.get(), analyticsProvider.get(), stringPairProvider.get(),
                                                                             calendarPairProvider.get(), bitmapHelperProvider.get(), shareLiveTripManagerProvider.get(),
                                                                             carCloudHelperProvider.get()),
                         "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator whose parameter order matches the constructor exactly; both pair providers
     * are generic Relay types, so passing them swapped would not compile because their type
     * arguments differ.
     */
    public static Factory<IBCOSingleTripSharedViewModel> create(Provider<JourneyRepository> journeyRepositoryProvider,
                                                                Provider<CompositeSubscription> compositeSubscriptionProvider,
                                                                Provider<ICdsMetaService> cdsMetaServiceProvider, Provider<CommuteDataSource> commuteDataSourceProvider,
                                                                Provider<DateFormatter> dateFormatterProvider, Provider<LoginState> loginStateProvider,
                                                                Provider<INavigationHelper> navigationHelperProvider,
                                                                Provider<ICdsNavigationService> cdsNavigationServiceProvider,
                                                                Provider<IOnboardOffboardSyncService> onboardOffboardSyncProvider,
                                                                Provider<SchedulerProvider> schedulerProvider, Provider<CalendarRepository> calendarRepositoryProvider,
                                                                Provider<Analytics> analyticsProvider, Provider<Relay<String, String>> stringPairProvider,
                                                                Provider<Relay<List<CalendarEventAttendee>, List<CalendarEventAttendee>>> calendarPairProvider,
                                                                Provider<IBCOBitmapHelper> bitmapHelperProvider,
                                                                Provider<ShareLiveTripManager> shareLiveTripManagerProvider,
                                                                Provider<CarCloudHelper> carCloudHelperProvider) {
        // Forwards the seventeen providers to the constructor in identical order, so create and
        // the constructor produce equivalent factories; no provider is resolved at this point.
        return new SingleTripSharedViewModelFactory(journeyRepositoryProvider, compositeSubscriptionProvider, cdsMetaServiceProvider, commuteDataSourceProvider,
                                                    dateFormatterProvider, loginStateProvider, navigationHelperProvider, cdsNavigationServiceProvider,
                                                    onboardOffboardSyncProvider, schedulerProvider, calendarRepositoryProvider, analyticsProvider, stringPairProvider,
                                                    calendarPairProvider, bitmapHelperProvider, shareLiveTripManagerProvider, carCloudHelperProvider);
    }

}
