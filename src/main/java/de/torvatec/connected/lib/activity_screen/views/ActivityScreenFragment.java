/*
 * Shows the activity feed in a swipe-to-refresh list and turns controller events and interactor
 * routes into navigation, snackbars and activity launches. After onAttach checks that the host
 * implements ParentCallbacks and runs injection, onViewCreated builds the adapter and subscribes
 * to the interactor's item and route streams, which live until onDestroyView. The controller's
 * event stream is subscribed on each onResume into nextRouteDisposable and cleared on onPause, so
 * events are handled only while the fragment is resumed. User input goes the other way: card
 * clicks, pull-to-refresh and the floating button all call into the controller.
 */
package de.torvatec.connected.lib.activity_screen.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.active_trip.views.OnboardTripActivity;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenActions;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenEvent;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModel;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModel2;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenRoute;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarDuration;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarHelper;
import de.torvatec.connected.lib.ah.intent.NavigationTarget;
import de.torvatec.connected.lib.ah.intent.UriRouter;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.navigation_drawer.views.BaseNavigationDrawerFragment;
import de.torvatec.connected.lib.remote_software_update.views.ReleaseNotesIntents;
import de.torvatec.connected.lib.remote_software_update.views.RsuIntentKt;
import de.torvatec.connected.lib.trips.views.TripDetailsIntentKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActivityScreenFragment extends BaseNavigationDrawerFragment implements ActivityAdapter.OnCommonCardClickedListener, ActivityAdapter.OnSimpleCardClickedListener,
        ActivityAdapter.OnTripCardClickedListener {

    private static final org.slf4j.Logger logger = LoggerFactory.getLogger("app");

    private Snackbar sendingSnackbar;

    /**
     * Both handles start out already disposed so onDestroyView can dispose them without a null
     * check even if onViewCreated never subscribed.
     */
    private Disposable subscriptions = Disposables.disposed();

    private Disposable routeSubscription = Disposables.disposed();

    /**
     * Not assigned in this class, yet onResume adds to it and onPause clears it, so it must be set
     * from outside before the first resume.
     */
    CompositeDisposable nextRouteDisposable;

    private Context context;

    /**
     * The host activity, cast in onAttach; Refresh events end up calling its onBack.
     */
    private ParentCallbacks parentCallbacks;

    /**
     * controller and interactor are also not assigned here; they must hold values before
     * onViewCreated and onResume use them.
     */
    ActivityScreenActions controller;

    ActivityScreenModel2 interactor;

    private ActivityAdapter adapter;

    @BindView(R2.id.activity_screen_recycler_view)
    EmptyStateRecyclerView recyclerView;

    @BindView(R2.id.add_destination_button)
    FloatingActionButton addDestinationButton;

    @BindView(R2.id.activity_screen_empty_view)
    EmptyStateView emptyStateView;

    @BindView(R2.id.activity_screen_main_layout)
    RelativeLayout activityScreenLayout;

    @BindView(R2.id.activity_screen_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    public static ActivityScreenFragment newInstance() {
        return new ActivityScreenFragment();
    }

    @OnClick(R2.id.add_destination_button)
    public void addDestinationClicked() {
        // Despite its binding name, the floating button only calls requestRefresh on the
        // controller.
        controller.requestRefresh();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Casting the context checks the host contract at attach time, so a host without
        // ParentCallbacks fails at once with IllegalStateException instead of later in goBack.
        try {
            this.context = context;
            this.parentCallbacks = (ParentCallbacks) context;
        } catch (ClassCastException e) {
            throw new IllegalStateException("parent activity must implement: " + ParentCallbacks.class.getSimpleName());
        }

        AppComponentHolder.getInstance().getActivityScreenFragmentInjector().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_activity_screen, container, false);
        // Binding fills the @BindView fields from rootView; setupViews relies on them, so this
        // must happen before onViewCreated.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first because it creates the adapter that subscribeToStreams hands
        // to the items consumer; reversing them would pass null.
        setupViews();
        subscribeToStreams(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.startListening();
        // Events are subscribed anew on each resume because onPause clears the previous
        // subscription.
        subscribeToNextRoute();
    }

    @Override
    public void onPause() {
        // clear disposes the event subscription but keeps the composite usable, so the next
        // onResume can add to it again; dispose would make later adds dispose immediately.
        nextRouteDisposable.clear();
        adapter.stopListening();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Item and route subscriptions end with the view, since their consumers touch bound views.
        subscriptions.dispose();
        routeSubscription.dispose();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Releases the injector obtained in onAttach, so a later attach asks AppComponentHolder
        // for it again.
        AppComponentHolder.getInstance().clearActivityScreenFragmentInjector();
        super.onDetach();
    }

    @Override
    public void onTripCardClicked(Trip trip) {
        controller.onTripClicked(trip);
    }

    @Override
    public void onSimpleCardClicked(String url) {
        controller.onUrlClicked(url);
    }

    @Override
    public void onCardClicked(String uri) {
        controller.onUriClicked(uri);
    }

    private void setupViews() {
        adapter = new ActivityAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyStateView(emptyStateView);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                controller.refresh();
            }
        });

        refreshLayout.setColorSchemeResources(R.color.darkGrey, R.color.veryDarkGrayishCyan, R.color.ash);
    }

    private void subscribeToStreams(ActivityAdapter adapter) {
        subscriptions = interactor.getItems()
                .subscribe(new Consumer<List<ActivityScreenModel>>() {

                    // Set after the first list arrives; only an empty first list forces the empty
                    // view visible, and later lists do not touch emptyStateView here.
                    private boolean hasLoaded;

                    @Override
                    public void accept(List<ActivityScreenModel> activityScreenModels) throws Exception {
                        handleItems(activityScreenModels);
                    }

                    public void handleItems(List<ActivityScreenModel> activityScreenModels) {
                        if (!hasLoaded && activityScreenModels.isEmpty()) {
                            emptyStateView.setVisibility(View.VISIBLE);
                        }
                        adapter.setItems(activityScreenModels);
                        // Every item list ends a pending pull-to-refresh spinner, whether or not
                        // its contents changed.
                        refreshLayout.setRefreshing(false);
                        hasLoaded = true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        // A failed items stream also stops the spinner; the stream then ends, so
                        // the list stays as last shown until the view is recreated.
                        refreshLayout.setRefreshing(false);
                        logger.error("unexpected error from activity items stream");
                    }
                });

        // Routes drive snackbars and activity launches through handleNavigation; like the items
        // subscription, this one lasts from onViewCreated to onDestroyView.
        routeSubscription = interactor.getRoute()
                .subscribe(new Consumer<ActivityScreenRoute>() {
                    @Override
                    public void accept(ActivityScreenRoute activityScreenRoute) throws Exception {
                        handleRoute(activityScreenRoute);
                    }

                    public void handleRoute(ActivityScreenRoute route) {
                        handleNavigation(route);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        logger.error("unexpected error from go to active trip stream");
                    }
                });
    }

    private void subscribeToNextRoute() {
        nextRouteDisposable.add(controller.getEvents()
                .subscribe(new Consumer<ActivityScreenEvent>() {
                    @Override
                    public void accept(ActivityScreenEvent activityScreenEvent) throws Exception {
                        handleEvent(activityScreenEvent);
                    }

                    public void handleEvent(ActivityScreenEvent event) {
                        // A Refresh event leaves the screen through the host's onBack; events of
                        // any type not listed here are ignored.
                        if (event instanceof ActivityScreenEvent.Refresh) {
                            goBack();
                        } else if (event instanceof ActivityScreenEvent.TripDetails) {
                            openTripDetails((ActivityScreenEvent.TripDetails) event);
                        } else if (event instanceof ActivityScreenEvent.InternalUri) {
                            handleInternalUri((ActivityScreenEvent.InternalUri) event);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        // An error ends the event stream only for this resume; the next onResume
                        // subscribes again.
                        logger.error("unexpected error from nextRoute stream");
                    }
                }));
    }

    private void goBack() {
        parentCallbacks.onBack();
    }

    private void openTripDetails(ActivityScreenEvent.TripDetails event) {
        startActivity(TripDetailsIntentKt.createTripDetailsIntent(context, event.getTrip()));
    }

    private void handleInternalUri(ActivityScreenEvent.InternalUri event) {
        // URIs the router cannot map give null and are dropped without feedback.
        NavigationTarget target = UriRouter.INSTANCE.parseRoute(event.getUri());
        if (target != null) {
            startActivity(target.intent(context, null));
        }
    }

    private void handleNavigation(ActivityScreenRoute route) {
        // Overview and Trips routes are singletons compared by identity, the others are matched
        // with instanceof, and a route matching no branch is ignored.
        if (route == ActivityScreenRoute.OverviewRoute.INSTANCE) {
            // The in-progress snackbar is indefinite and is kept so a later DashboardRoute can
            // dismiss it.
            showSendingSnackbar();
        } else if (route == ActivityScreenRoute.TripsRoute.INSTANCE) {
            showSendError();
        } else if (route instanceof ActivityScreenRoute.DashboardRoute) {
            // sendingSnackbar stays null until an OverviewRoute has been seen.
            if (sendingSnackbar != null) {
                sendingSnackbar.dismiss();
            }
            // getActivity returns null once the fragment is detached, and the launch is then
            // skipped; the two branches below follow the same rule.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                startActivity(OnboardTripActivity.newIntent(activity));
            }
        } else if (route instanceof ActivityScreenRoute.RsuReleaseNotesRoute) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                startActivity(
                        ReleaseNotesIntents.rsuReleaseNotesActivity(
                                activity,
                                ((ActivityScreenRoute.RsuReleaseNotesRoute) route).getReleaseNotesWebAppUrl()));
            }
        } else if (route instanceof ActivityScreenRoute.SettingsRoute) {
            // SettingsRoute opens the remote software update screen built by RsuIntentKt.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                startActivity(
                        RsuIntentKt.createRsuIntent(activity));
            }
        }
    }

    private void showSendingSnackbar() {
        // Replaces any earlier reference without dismissing it, so only the newest sending
        // snackbar can be dismissed by a DashboardRoute.
        sendingSnackbar = SnackbarHelper.show(activityScreenLayout,
                getString(R.string.current_trip_send_to_vehicle_in_progress),
                SnackbarDuration.INDEFINITE);
    }

    private void showSendError() {
        SnackbarHelper.showError(activityScreenLayout,
                getString(R.string.current_trip_send_to_vehicle_error));
    }

    /**
     * Contract the host activity must implement, checked in onAttach.
     */
    public interface ParentCallbacks {
        void onBack();
    }
}
