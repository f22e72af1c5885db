/*
 * Shows the ride history screen by rendering a stream of RideHistoryState values from the injected
 * view model into a progress bar, an error layout and a Groupie list. onCreate injects the view
 * model and the disposable, onViewCreated sets up the list and subscribes, and renderState
 * switches visibility and adds list content for each state. onDestroyView ends the subscription
 * and empties the view cache. Trip rows report taps back to the view model through selectTrip, and
 * a TripSummary state opens the trip summary screen. View lookups all go through findCachedView,
 * which remembers views by id until the view is destroyed.
 */
package de.torvatec.connected.lib.ridehistory.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.RecyclerViewExtensionsKt;
import de.torvatec.connected.lib.common.widgets.header.ExpandableHeaderItem;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.navigation_drawer.views.BaseNavigationDrawerFragment;
import de.torvatec.connected.lib.preparevehicle.views.SectionHeaderItem;
import de.torvatec.connected.lib.ridehistory.model2.RideHistoryDetails;
import de.torvatec.connected.lib.ridehistory.model2.Trip;
import de.torvatec.connected.lib.ridehistory.model2.Trips;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryHeaderData;
import de.torvatec.connected.lib.ridehistory.presenter.RideHistoryView;
import de.torvatec.connected.lib.ridehistory.views.RideHistoryState.DetailsLoaded;
import de.torvatec.connected.lib.ridehistory.views.RideHistoryState.DrivingSummaryHeaderLoaded;
import de.torvatec.connected.lib.ridehistory.views.RideHistoryState.Idle;
import de.torvatec.connected.lib.ridehistory.views.RideHistoryState.Loading;
import de.torvatec.connected.lib.ridehistory.views.RideHistoryState.NoTrips;
import de.torvatec.connected.lib.ridehistory.views.RideHistoryState.TripSummary;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class RideHistoryFragment extends BaseNavigationDrawerFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Set by the members injector during onCreate. onViewCreated subscribes to its state stream,
     * and trip rows send the selected trip ids to it.
     */
    public RideHistoryView rideHistoryViewModel;
    /**
     * Holds the state subscription. It is injected in onCreate, so it exists before onViewCreated
     * adds to it, and it is cleared in onDestroyView and again in onDestroy.
     */
    public io.reactivex.disposables.CompositeDisposable disposable;
    /**
     * Created once with the fragment, so it outlives a destroyed view. Headers and trip groups are
     * added to it, and this class never removes them.
     */
    private final com.xwray.groupie.GroupAdapter<com.xwray.groupie.ViewHolder> itemAdapter = new com.xwray.groupie.GroupAdapter<>();
    /**
     * Maps view ids to found views. It is created on the first lookup and emptied when the view is
     * destroyed.
     */
    private HashMap viewCache;

    public final RideHistoryView getRideHistoryViewModel() {
        RideHistoryView viewModel = this.rideHistoryViewModel;
        return viewModel;
    }

    @Override
    public Toolbar getToolbar() {
        // Null while no view exists, because findCachedView then returns null.
        Toolbar toolbar = (Toolbar) findCachedView(R.id.ride_history_toolbar);
        return toolbar;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must run here, before onViewCreated, because that method dereferences
        // disposable and rideHistoryViewModel.
        AppComponentHolder.getInstance().getRideHistoryInjector().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_ride_history, viewGroup, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.activity_ride_history_list);
        // The two null placeholders, flagged by the mask 6, take the defaults declared by the
        // Kotlin extension, so only the adapter is passed.
        RecyclerViewExtensionsKt.setupRecyclerView$default(recyclerView, this.itemAdapter, null, null, 6, null);
        String string = getString(R.string.mobility_history_title);
        // This is the starting title. A DetailsLoaded state later replaces it with the header from
        // the details.
        setToolbarTitle(string);
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposable;
        RideHistoryView rideHistoryView = this.rideHistoryViewModel;
        // The subscription goes into disposable so that onDestroyView can end it. An error on the
        // state stream shows the default error layout instead of crashing.
        compositeDisposable.add(rideHistoryView.getViewState().subscribe(
                state -> renderState((RideHistoryState) state),
                throwable -> showDefaultError()));
    }

    @Override
    public void onDestroy() {
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposable;
        // Clearing again here covers any subscription added after the last onDestroyView.
        // CompositeDisposable.clear disposes what it holds and stays usable.
        compositeDisposable.clear();
        // Releases the holder's ride history injector, pairing with the getRideHistoryInjector
        // call in onCreate.
        AppComponentHolder.getInstance().clearRideHistoryInjector();
        super.onDestroy();
    }


    /**
     * Maps each state onto the screen. Loading is matched by equality with its single INSTANCE,
     * while the others are matched by type because they carry data. Idle, and any state not
     * listed, leaves the screen as it is. Views come from findCachedView, which returns null when
     * there is no view. The subscription is cleared in onDestroyView, so states stop arriving here
     * once the view is gone.
     */
    private final void renderState(RideHistoryState rideHistoryState) {
        if (Intrinsics.areEqual(rideHistoryState, Loading.INSTANCE)) {
            // Loading shows only the progress bar; the list and the error layout are both hidden.
            ProgressBar progressBar = (ProgressBar) findCachedView(R.id.ride_history_list_of_trips_loading);
            progressBar.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.activity_ride_history_list);
            recyclerView.setVisibility(View.GONE);
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ride_history_error_layout);
            linearLayout.setVisibility(View.GONE);
        } else if (rideHistoryState instanceof DetailsLoaded) {
            RideHistoryDetails details = ((DetailsLoaded) rideHistoryState).getDetails();
            ProgressBar progressBar2 = (ProgressBar) findCachedView(R.id.ride_history_list_of_trips_loading);
            progressBar2.setVisibility(View.GONE);
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.activity_ride_history_list);
            recyclerView2.setVisibility(View.VISIBLE);
            // The header from the loaded details becomes the toolbar title, replacing the string
            // set in onViewCreated.
            setToolbarTitle(details.getHeader());
            // showTrips appends to the shared adapter, so a driving summary header already
            // inserted at position 0 stays above the new section.
            showTrips(details.getTrips());
        } else if (rideHistoryState instanceof NoTrips) {
            showNoTripsError();
        } else if (rideHistoryState instanceof de.torvatec.connected.lib.ridehistory.views.RideHistoryState.Error) {
            showDefaultError();
        } else if (rideHistoryState instanceof TripSummary) {
            Context context = getContext();
            // With no context, for example when the fragment is not attached, the state is dropped
            // and no screen opens.
            if (context != null) {
                TripSummaryActivity.Companion companion = TripSummaryActivity.Companion;
                // The null in the third slot, flagged by the mask 4, takes the default declared by
                // createIntent, so only the context and the trip id are passed.
                startActivity(TripSummaryActivity.Companion.createIntent$default(companion, context,
                        ((TripSummary) rideHistoryState).getTripId(), null, 4, null));
            }
        } else if (rideHistoryState instanceof DrivingSummaryHeaderLoaded) {
            // The driving summary header can arrive before or after the trip details; inserting it
            // at index 0 keeps it first either way.
            addHeader(((DrivingSummaryHeaderLoaded) rideHistoryState).getHeaderData());
        } else {
        }
    }

    /**
     * Used for the Error state and for errors on the state stream itself.
     */
    private final void showDefaultError() {
        ((TextView) findCachedView(R.id.ride_history_error_title)).setText(R.string.base_details_default_error_title);
        ((TextView) findCachedView(R.id.ride_history_error_description)).setText(R.string.base_details_default_error_description);
        showErrorLayout();
    }

    /**
     * Uses the same layout as the default error, but with the no-trips title and description.
     */
    private final void showNoTripsError() {
        ((TextView) findCachedView(R.id.ride_history_error_title)).setText(R.string.ride_history_no_trips_error_title);
        ((TextView) findCachedView(R.id.ride_history_error_description)).setText(R.string.ride_history_no_trips_error_description);
        showErrorLayout();
    }

    /**
     * Callers set the error texts first. This method only makes the error layout visible and hides
     * the progress bar and the list.
     */
    private final void showErrorLayout() {
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ride_history_error_layout);
        linearLayout.setVisibility(View.VISIBLE);
        ProgressBar progressBar = (ProgressBar) findCachedView(R.id.ride_history_list_of_trips_loading);
        progressBar.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.activity_ride_history_list);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * The header's destination and trip callbacks forward to onDestinationClick and onTripClick,
     * and each returns Unit as the Kotlin function type requires.
     */
    private final void addHeader(DrivingSummaryHeaderData drivingSummaryHeaderData) {
        this.itemAdapter.add(0, (com.xwray.groupie.Group) new DrivingSummaryHeaderItem(drivingSummaryHeaderData,
                destination -> {
                    onDestinationClick((String) destination);
                    return Unit.INSTANCE;
                },
                trip -> {
                    onTripClick((String) trip);
                    return Unit.INSTANCE;
                }));
    }

    /**
     * Adds one section header, then one expandable group per Trips entry. Each group's title is
     * the entry's timestamp, and its children are one row per trip. For example, entries holding
     * three trips and one trip add the header and two groups, with four rows in all. Each row
     * passes its trip id to selectTrip on the view model when tapped.
     */
    private final void showTrips(List<Trips> list) {
        this.itemAdapter.add((com.xwray.groupie.Group) new SectionHeaderItem(R.string.ride_history_all_trips));
        for (Trips trips : list) {
            // The 0 and null placeholders, flagged by the mask 6, take the constructor defaults of
            // the Kotlin class.
            ExpandableHeaderItem titleItem = new ExpandableHeaderItem(trips.getTimestamp(), 0, null, 6, null);
            com.xwray.groupie.GroupAdapter<com.xwray.groupie.ViewHolder> groupAdapter = this.itemAdapter;
            com.xwray.groupie.ExpandableGroup tripGroup = new com.xwray.groupie.ExpandableGroup((com.xwray.groupie.Group) titleItem);
            for (Trip trip : trips.getTrips()) {
                tripGroup.add((com.xwray.groupie.Group) new RideHistoryItem(trip.getTitle(), trip.getSubtitle(), trip.getId(),
                        tripId -> {
                            getRideHistoryViewModel().selectTrip(tripId);
                            return Unit.INSTANCE;
                        }));
            }
            // The group is added to the adapter only after all of its rows are in it.
            groupAdapter.add((com.xwray.groupie.Group) tripGroup);
        }
    }

    private final void setToolbarTitle(String title) {
        // The title is a TextView inside the toolbar layout, so the text is set on that view.
        TextView textView = (TextView) getToolbar().findViewById(R.id.toolbar_title);
        textView.setText(title);
    }

    private final void onDestinationClick(String str) {
        // No action for this click.
    }

    private final void onTripClick(String str) {
        // No action for this click.
    }

    /**
     * Reached as RideHistoryFragment.Companion. The static field initializer uses the marker
     * constructor with a null argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates a fragment with no arguments. Its dependencies arrive later, in onCreate.
         */
        public final RideHistoryFragment newInstance() {
            return new RideHistoryFragment();
        }
    }

    /**
     * Returns the view for an id, and searches the fragment's view only on a cache miss. It
     * returns null, and caches nothing, while getView() is null, such as before onCreateView or
     * after onDestroyView. A null search result is stored too, but a null map value counts as a
     * miss, so that id is searched again next time.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        // The state subscription belongs to this view, so it ends with it. onViewCreated
        // subscribes again for a new view.
        this.disposable.clear();
        super.onDestroyView();
        // Emptied after super, so lookups for the next view search that view instead of returning
        // views from the destroyed one.
        clearViewCache();
    }

    /**
     * Does nothing when no lookup has created the map yet.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
