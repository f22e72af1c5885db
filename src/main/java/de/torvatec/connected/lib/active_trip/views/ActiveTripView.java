/*
 * Shows the bottom sheet for an active trip: a list of trip info items fed by the injected
 * TripRouteSource, and actions routed to sharing the arrival time, stopping the trip, live trip
 * sharing or walking navigation. The constructor does not set viewModel or externalRouter.
 * onAttachedToWindow injects them first and only then binds the adapter and subscribes, so both
 * are in place before any action is handled. Items from getRoutes go straight to the adapter.
 * Actions from getEvents and the share widget's click both pass through handleRoute, which picks a
 * branch by the action's subtype. All subscriptions live in one CompositeDisposable.
 */
package de.torvatec.connected.lib.active_trip.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velmeto.api.services.OnMapNotInstalledListener;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.active_trip.presenter.ActiveTripAction;
import de.torvatec.connected.lib.active_trip.presenter.TripRouteSource;
import de.torvatec.connected.lib.active_trip.views.widgets.ShareLiveTripWidget;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarBuilder;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.errors.GenericException;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.share_live_trip.views.ShareTripIntents;
import de.torvatec.connected.lib.listitem.ListItem;
import de.torvatec.connected.lib.listitem.TripInfoAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ActiveTripView extends FrameLayout {

    private final View rootView;
    /**
     * Created lazily by _$_findCachedViewById; maps a view id to the view found for it.
     */
    private HashMap _$_findViewCache;

    private final TripInfoAdapter adapter;
    private final Trip trip;

    private final CompositeDisposable disposables;
    private final Logger logger;

    /**
     * Public so the injector can set it, and null until onAttachedToWindow injects it;
     * subscribeToViewModel dereferences it, so injection must come first.
     */
    public TripRouteSource viewModel;
    /**
     * Also set by injection on attach; handleRoute and shareArrivalTime use it with no null check.
     */
    public IntentFactory externalRouter;

    public ActiveTripView(final Context context, final Trip trip) {
        super(context);
        this.trip = trip;

        logger = LoggerFactory.getLogger("app");
        adapter = new TripInfoAdapter(context);
        disposables = new CompositeDisposable();

        // Because this view is passed as the parent, the layout's children are added to this
        // FrameLayout and the returned root is this view itself.
        rootView = View.inflate(context, R.layout.layout_onboard_trip_bottom_sheet, this);
    }

    public final TripRouteSource getViewModel() {
        return viewModel;
    }

    public final void setViewModel(TripRouteSource viewModel) {
        this.viewModel = viewModel;
    }

    public final IntentFactory getExternalRouter() {
        return externalRouter;
    }

    public final void setExternalRouter(IntentFactory externalRouter) {
        this.externalRouter = externalRouter;
    }

    private void setupAdapter() {
        if (getContext() == null) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.onboard_trip_bottom_sheet_recycler_view);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Runs before setupAdapter and subscribeToViewModel because the latter reads viewModel; an
        // injector is built for this trip on every attach.
        AppComponentHolder.getInstance().createShareTripInjector(trip).inject(this);

        setupAdapter();
        subscribeToViewModel();
        // the sheet's share live trip widget opens the live trip sharing for the trip
        ((ShareLiveTripWidget) _$_findCachedViewById(R.id.share_live_trip_widget)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                handleRoute(new ActiveTripAction.SharedLiveTripScreen(trip));
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // This disposes the current subscriptions but keeps the composite usable, so if the same
        // view is attached again, its new subscriptions stay active.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    private void subscribeToViewModel() {
        // The first consumer receives each new item list; the second only logs, and after an error
        // RxJava ends that stream, so the list stops updating.
        disposables.add(viewModel.getRoutes().subscribe(new Consumer<List<? extends ListItem>>() {
                                                            @Override
                                                            public final void accept(List<? extends ListItem> it) {
                                                                // The list is handed to submitList as it is; the
                                                                // cast only changes its static type.
                                                                adapter.submitList((List<ListItem>) it);
                                                            }
                                                        },

                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        logger.error("unexpected error on items update", it);
                    }
                }));


        // Each action emitted here takes the same route as a click on the share widget.
        disposables.add(viewModel.getEvents().subscribe(new Consumer<ActiveTripAction>() {
                                                            @Override
                                                            public final void accept(ActiveTripAction it) {
                                                                handleRoute(it);
                                                            }
                                                        },

                new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        logger.error("unexpected error on next intent update", it);
                    }
                }));

    }

    /**
     * An action of any other subtype matches no branch and is ignored.
     */
    private void handleRoute(ActiveTripAction action) {
        if (action instanceof ActiveTripAction.ShareEta) {
            shareArrivalTime(((ActiveTripAction.ShareEta) action).getMessage());

        } else if (action instanceof ActiveTripAction.CloseAction) {
            // Nothing is stopped here. The dialog calls TripActionCallback on confirm, which runs
            // the close action's own callback, and cancel leaves the trip untouched.
            StopTripConfirmation.showStopTripConfirmation(getContext(), new TripActionCallback(action));

        } else if (action instanceof ActiveTripAction.SharedLiveTripScreen) {
            Context context = getContext();
            if (context != null) {
                context.startActivity(ShareTripIntents.createIntent(
                        context, ((ActiveTripAction.SharedLiveTripScreen) action).getTrip()));
            }
        } else if (action instanceof ActiveTripAction.StartNavigation) {
            // If no map app can take the walking route, the listener gets a message that is shown
            // as a snackbar.
            externalRouter.startWalkingRoute(((ActiveTripAction.StartNavigation) action).getDestination(),
                    new OnMapNotInstalledListener() {
                        @Override
                        public final void onMapNotInstalled(String it) {
                            showSnackbar(it);
                        }
                    }
            );

        }
    }

    private void shareArrivalTime(String content) {
        // Only a GenericException from this block becomes the share error snackbar; any other
        // exception propagates to the caller.
        try {
            Context context = getContext();
            if (context != null) {
                // The title text comes from a string resource and the content is the message
                // carried by the ShareEta action.
                context.startActivity(externalRouter.shareTextIntent(context.getString(
                        R.string.location_details_share_arrival_time), content));
            }
        } catch (GenericException ex) {
            showShareError();
        }
    }

    private void showShareError() {
        SnackbarBuilder.INSTANCE.make(rootView, getResources().getString(
                R.string.share_message_not_available_error_message), 0)
                .show();

    }

    private void showSnackbar(String text) {

        SnackbarBuilder.INSTANCE.make(rootView, text, 0).show();
    }


    /**
     * Looks up each id with findViewById once and remembers the view, so later calls skip the
     * hierarchy walk. A null result is stored too, but null counts as a miss, so that id is looked
     * up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View findViewById = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            findViewById = findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }
}
