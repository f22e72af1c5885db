/*
 * Builds the activity screen's sectioned list and the navigation it triggers. The factory turns
 * items from ActivityItemsSource into view models, which are then split by type into sections.
 * Each section gets a header when it is non-empty, and the sections are joined in a fixed order:
 * software upgrades, general items, scheduled trips, saved trips, then rich template cards with no
 * header. The list stream goes through observeOnMain and is shared. getRoute listens to clicks on
 * the current items and emits routes, activating a trip through ActiveTripProvider when its
 * send-to-vehicle stream fires.
 */
package de.torvatec.connected.lib.activity_screen.presentation;

import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import de.torvatec.connected.lib.active_trip.status.ActiveTripStatus;
import de.torvatec.connected.lib.activity_screen.activity_item.ActivityItem;
import de.torvatec.connected.lib.activity_screen.activity_item.ActivityItemsSource;
import de.torvatec.connected.lib.activity_screen.activity_item.CardTemplateContentWrapper;
import de.torvatec.connected.lib.activity_screen.activity_item.RemoteSoftwareUpgradeWrapper;
import de.torvatec.connected.lib.activity_screen.activity_item.TripWrapper;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.remote_software_update.model.UpdateResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public final class ActivityScreenModelImpl implements ActivityScreenModel2 {

    /**
     * Creates every item view model and section header.
     */
    private final ActivityScreenModel.ViewModelFactory viewModelFactory;

    /**
     * Sorts scheduled trips by date, earliest first.
     */
    private final Comparator<TripViewModel> arrivalTimeComparator = ArrivalTimeComparator.INSTANCE;

    /**
     * activate and then observe are called on it for each send-to-vehicle click.
     */
    private final ActiveTripProvider onboardTripStarter;

    private final Observable<List<ActivityScreenModel>> items;

    /**
     * Headers are inserted at this position in each section list, so the header comes before the
     * sorted items.
     */
    private final int headerIndex = 0;

    public ActivityScreenModelImpl(ActivityItemsSource activityItemsService,
                                   ActivityScreenModel.ViewModelFactory activityScreenItemViewModelFactory,
                                   ActiveTripProvider onboardTripStarter) {
        this.viewModelFactory = activityScreenItemViewModelFactory;
        this.onboardTripStarter = onboardTripStarter;
        // Each source emission is converted and regrouped from scratch, so the list reflects only
        // the latest source collection.
        Observable<List<ActivityScreenModel>> sections = mapModelWrappers(activityItemsService.getItems())
                .map(new Function<Collection<ActivityScreenModel>, List<ActivityScreenModel>>() {
                    @Override
                    public List<ActivityScreenModel> apply(Collection<ActivityScreenModel> viewModels) {
                        // sections in display order
                        return CollectionsKt.plus(
                                CollectionsKt.plus(
                                        CollectionsKt.plus(
                                                CollectionsKt.plus(
                                                        remoteUpgradeItemsOf(viewModels),
                                                        generalItemsOf(viewModels)
                                                ),
                                                scheduledItemsOf(viewModels)
                                        ),
                                        savedItemsOf(viewModels)
                                ),
                                journeyItemsOf(viewModels));
                    }
                });

        // replay(1).refCount() shares one upstream subscription among all observers of getItems
        // and getRoute. It hands the latest list to each observer that joins while connected, and
        // disposes the upstream subscription once the last observer leaves.
        items = RxUtilsKt.observeOnMain(sections)
                .replay(1)
                .refCount();
    }

    @Override
    public Observable<List<ActivityScreenModel>> getItems() {
        return items;
    }

    @Override
    public Observable<ActivityScreenRoute> getRoute() {
        // flatMap is used rather than switchMap, so route streams built from an earlier list stay
        // subscribed when a new list arrives and clicks on those items still route. The true flag
        // delays errors until every route stream ends.
        return RxUtilsKt.observeOnMain(getItems().<ActivityScreenRoute>flatMap(new Function<List<ActivityScreenModel>, ObservableSource<ActivityScreenRoute>>() {
            @Override
            public Observable<ActivityScreenRoute> apply(List<ActivityScreenModel> items) {
                return buildRoutes(items);
            }
        }, true));
    }

    /**
     * Collects one route stream per clickable item and merges them. Items that are neither trips
     * nor software upgrades add nothing, and an empty list yields a stream that completes at once.
     */
    private Observable<ActivityScreenRoute> buildRoutes(List<? extends ActivityScreenModel> items) {
        List<Observable<ActivityScreenRoute>> routes = new ArrayList<>();
        for (final ActivityScreenModel item : items) {
            Observable<ActivityScreenRoute> toAdd = null;
            if (item instanceof TripViewModel) {
                toAdd = ((TripViewModel) item).getSendToVehicleClicked()
                        .switchMap(new Function<Unit, Observable<ActivityScreenRoute>>() {
                            @Override
                            public Observable<ActivityScreenRoute> apply(final Unit unit) {
                                return tripRoute(((TripViewModel) item).getTrip());
                            }
                        });
            } else if (item instanceof RsuItemViewModel) {
                RsuItemViewModel rsu = (RsuItemViewModel) item;
                // A release-notes click carries a URL and becomes an RsuReleaseNotesRoute; a
                // campaign-details click becomes the shared SettingsRoute.
                toAdd =
                        Observable.merge(
                                rsu.getReleaseNotesStream()
                                        .switchMap(ReleaseNotesMapper.INSTANCE),
                                rsu.getCampaignDetailsStream()
                                        .switchMap(SoftwareUpdateRouteMapper.INSTANCE)
                        );
            }

            if (toAdd != null) {
                routes.add(toAdd);
            }
        }
        // mergeDelayError lets the other route streams keep emitting when one fails; the error
        // surfaces after they all finish.
        return Observable.mergeDelayError(routes);
    }

    private Observable<ActivityScreenRoute> tripRoute(Trip trip) {
        // activate runs as a side effect when the click is mapped, before the status stream is
        // subscribed. Statuses that map to no route are dropped by mapNotNull.
        onboardTripStarter.activate(trip);
        Observable<ActiveTripStatus> observable = onboardTripStarter.observe();
        return RxUtilsKt.mapNotNull(observable, TripStatusMapper.INSTANCE);
    }

    /**
     * Simple template cards form the general section; when there are none, the section and its
     * header are left out.
     */
    private Collection<ActivityScreenModel> generalItemsOf(Collection<? extends ActivityScreenModel> items) {
        List<ActivityScreenModel> result = new ArrayList<>();
        result.addAll(filterByType(items, SimpleTemplateViewModel.class));
        if (!result.isEmpty()) {
            result.add(headerIndex, viewModelFactory.createSectionModel(ActivitySection.GENERAL_ITEMS));
        }
        return result;
    }

    private Collection<? extends ActivityScreenModel> journeyItemsOf(Collection<? extends ActivityScreenModel> items) {
        // Rich template cards are appended last, in source order, with no header.
        return filterByType(items, RichTemplateViewModel.class);
    }

    private Collection<ActivityScreenModel> scheduledItemsOf(Collection<? extends ActivityScreenModel> items) {
        List<ActivityScreenModel> result = new ArrayList<>();
        // A trip goes here when hasDate is true and to savedItemsOf otherwise.
        Collection<TripViewModel> trips = filterByType(items, TripViewModel.class);
        List<ActivityScreenModel> scheduledTrips = new ArrayList<>();
        for (TripViewModel trip : trips) {
            if (trip.hasDate()) {
                scheduledTrips.add(trip);
            }
        }
        // Only dated trips should reach ArrivalTimeComparator, because it throws when a date is
        // null.
        result.addAll(filterByComparator(scheduledTrips, arrivalTimeComparator));

        if (!result.isEmpty()) {
            result.add(headerIndex, viewModelFactory.createSectionModel(ActivitySection.SCHEDULED_TRIPS));
        }
        return result;
    }

    private Collection<ActivityScreenModel> savedItemsOf(Collection<? extends ActivityScreenModel> items) {
        List<ActivityScreenModel> result = new ArrayList<>();
        Collection<TripViewModel> trips = filterByType(items, TripViewModel.class);
        List<ActivityScreenModel> savedForLaterTrips = new ArrayList<>();
        for (TripViewModel trip : trips) {
            if (!trip.hasDate()) {
                savedForLaterTrips.add(trip);
            }
        }
        // A new TripComparator is built on each call; it orders trips by name.
        result.addAll(filterByComparator(savedForLaterTrips, new TripComparator()));

        if (!result.isEmpty()) {
            result.add(headerIndex, viewModelFactory.createSectionModel(ActivitySection.SAVED_FOR_LATER_TRIPS));
        }
        return result;
    }

    private Collection<ActivityScreenModel> remoteUpgradeItemsOf(Collection<? extends ActivityScreenModel> items) {
        List<ActivityScreenModel> result = new ArrayList<>();
        Collection<RsuItemViewModel> rsuItems = filterByType(items, RsuItemViewModel.class);

        // finished installations are only listed when they succeeded
        List<ActivityScreenModel> filteredRsuItems = new ArrayList<>();
        for (RsuItemViewModel rsu : rsuItems) {
            // For example, a finished installation whose result is not SUCCESS is dropped, while a
            // finished successful one and any unfinished installation are kept.
            if (!(rsu.getInstallationState() == RsuStatus.INSTALLATION_FINISHED
                    && rsu.getUpdateType() != UpdateResult.SUCCESS)) {
                filteredRsuItems.add(rsu);
            }
        }

        result.addAll(filterByComparator(filteredRsuItems, new SoftwareUpdateComparator()));
        if (!result.isEmpty()) {
            result.add(headerIndex, viewModelFactory.createSectionModel(ActivitySection.REMOTE_SOFTWARE_UPGRADES));
        }
        return result;
    }

    private static class ArrivalTimeComparator<T> implements Comparator {

        static final Comparator INSTANCE = new ArrivalTimeComparator();

        @Override
        public int compare(Object o1, Object o2) {
            return compareArrival((TripViewModel) o1, (TripViewModel) o2);
        }

        /**
         * Compares dates in ascending order. If either trip lacks a date, it throws
         * IllegalStateException instead of ordering the trips.
         */
        private int compareArrival(final TripViewModel trip1,
                                   final TripViewModel trip2) {
            Date arrival1 = trip1.getDate();
            if (arrival1 != null) {
                Date arrival2 = trip2.getDate();
                if (arrival2 != null) {
                    return arrival1.compareTo(arrival2);
                }
            }
            throw new IllegalStateException("Unexpected trip with no arrival time");
        }
    }

    private <T> List<T> filterByType(Iterable<? extends ActivityScreenModel> items,
                                     Class<T> clazz) {
        // Keeps only instances of clazz, in source order, in a new list.
        return CollectionsKt.filterIsInstance(items, clazz);
    }

    private List<ActivityScreenModel> filterByComparator(Iterable<ActivityScreenModel> viewModels,
                                                         Comparator comparator) {
        // Returns a new sorted list; sortedWith is stable, so elements that compare equal keep
        // their source order.
        return CollectionsKt.sortedWith(viewModels, comparator);
    }

    private Observable<Collection<ActivityScreenModel>> mapModelWrappers(Observable<Collection<ActivityItem>> modelWrappers) {
        return modelWrappers.map(new Function<Collection<ActivityItem>, Collection<ActivityScreenModel>>() {
            @Override
            public List<ActivityScreenModel> apply(Collection<ActivityItem> viewModels) {
                List<ActivityScreenModel> viewModelsList = new ArrayList<>();
                for (ActivityItem modelWrapper : viewModels) {
                    // Each wrapper kind maps to its own factory method. An unknown ActivityItem
                    // subtype throws NoWhenBranchMatchedException, which ends the items stream
                    // with an error.
                    if (modelWrapper instanceof TripWrapper) {
                        viewModelsList
                                .add(viewModelFactory.createTripModel(((TripWrapper) modelWrapper).getTrip()));
                    } else if (modelWrapper instanceof CardTemplateContentWrapper) {
                        viewModelsList
                                .add(viewModelFactory.createCardTemplateModel(((CardTemplateContentWrapper) modelWrapper).getCardTemplateContent()));
                    } else if (modelWrapper instanceof RemoteSoftwareUpgradeWrapper) {
                        viewModelsList
                                .add(viewModelFactory.createRsuModel(((RemoteSoftwareUpgradeWrapper) modelWrapper).getRsuRequestMetadata()));
                    } else throw new NoWhenBranchMatchedException();
                }
                return viewModelsList;
            }
        });
    }

    // newest display name first
    private static class SoftwareUpdateComparator<T> implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            RsuItemViewModel rsu1 = (RsuItemViewModel) o1;
            RsuItemViewModel rsu2 = (RsuItemViewModel) o2;
            // The arguments are passed in reverse, so names sort descending, for example "B"
            // before "A". compareValues treats null as smallest, so because of the swap a missing
            // name sorts last.
            return ComparisonsKt.compareValues((Comparable) rsu2.getDisplayName(), (Comparable) rsu1.getDisplayName());
        }
    }

    private static class TripComparator<T> implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            TripViewModel trip1 = (TripViewModel) o1;
            TripViewModel trip2 = (TripViewModel) o2;
            // compareValues treats null as smaller than any name, so unnamed saved trips come
            // first; other names follow natural String order.
            return ComparisonsKt.compareValues((Comparable) trip1.getTripName(), (Comparable) trip2.getTripName());
        }
    }

    private static class ReleaseNotesMapper<T, R> implements Function<String, Observable<ActivityScreenRoute.RsuReleaseNotesRoute>> {

        static final ReleaseNotesMapper INSTANCE = new ReleaseNotesMapper<>();

        @Override
        public Observable<ActivityScreenRoute.RsuReleaseNotesRoute> apply(final String releaseNotesUrl) {
            // Each release-notes URL becomes a single route emission.
            return Observable.just(new ActivityScreenRoute.RsuReleaseNotesRoute(releaseNotesUrl));
        }
    }

    private static class SoftwareUpdateRouteMapper<T, R> implements Function<Unit, Observable<ActivityScreenRoute.SettingsRoute>> {

        @Override
        public Observable<ActivityScreenRoute.SettingsRoute> apply(final Unit unit) {
            // The campaign-details payload is ignored; every click leads to the same
            // SettingsRoute.
            return Observable.just(ActivityScreenRoute.SettingsRoute.INSTANCE);
        }

        static final SoftwareUpdateRouteMapper INSTANCE = new SoftwareUpdateRouteMapper<>();


    }

    /**
     * A Kotlin function adapter used with mapNotNull; returning null means the status triggers no
     * navigation.
     */
    static class TripStatusMapper extends Lambda<de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenRoute> implements Function1<ActiveTripStatus, ActivityScreenRoute> {

        public static final TripStatusMapper INSTANCE = new TripStatusMapper();

        TripStatusMapper() {
            super(1);
        }

        private ActivityScreenRoute toRoute(ActiveTripStatus status) {

            ActivityScreenRoute route = null;
            // RetryRequest maps to OverviewRoute. Terminated maps to TripsRoute with a sync error
            // and to null without one. Pending or Active maps to DashboardRoute, and any other
            // status maps to null.
            if (status.equals(ActiveTripStatus.RetryRequest.INSTANCE)) {
                route = ActivityScreenRoute.OverviewRoute.INSTANCE;
            }
            else if (status instanceof ActiveTripStatus.Terminated) {
                if (((ActiveTripStatus.Terminated) status).getSyncError())
                    route = ActivityScreenRoute.TripsRoute.INSTANCE;
            } else if (status instanceof ActiveTripStatus.Pending
                            || status instanceof ActiveTripStatus.Active) {
                route = ActivityScreenRoute.DashboardRoute.INSTANCE;
            }
            return route;
        }

        @Override
        public ActivityScreenRoute invoke(ActiveTripStatus activeTripStatus) {
            return toRoute(activeTripStatus);
        }
    }
}
