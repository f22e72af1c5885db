/*
 * Shows the on-board view of a trip: a status area and a bottom sheet rebuilt from each TripState
 * that the injected TripEventSource emits, plus a map hosted in ActiveTripMapView. onCreate runs
 * in a fixed order: layout, map view and its saved state, injection with the stop-sharing flag,
 * close button, then the two view-model subscriptions. The state stream swaps views and snackbars
 * and finishes the activity on the inactive state. The route stream offers a stop-trip
 * confirmation whose acceptance calls the view model's onStart. Activity lifecycle calls are
 * forwarded to the MapView, and onDestroy clears subscriptions and the trip-scoped injector.
 */
package de.torvatec.connected.lib.active_trip.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.transition.Transition;

import com.velmeto.api.maps.MapView;
import com.google.android.material.snackbar.Snackbar;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.active_trip.presenter.TripEventSource;
import de.torvatec.connected.lib.active_trip.presenter.TripRouteState;
import de.torvatec.connected.lib.active_trip.presenter.TripState;
import de.torvatec.connected.lib.active_trip.presenter.TripState.ActiveState;
import de.torvatec.connected.lib.active_trip.presenter.TripState.SyncState;
import de.torvatec.connected.lib.active_trip.presenter.TripState.SyncState.NoVehicleSyncState;
import de.torvatec.connected.lib.active_trip.presenter.TripState.SyncState.SyncErrorState;
import de.torvatec.connected.lib.active_trip.presenter.TripState.SyncState.SyncSuccessState;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarDuration;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarHelper;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.ah.intent.IntentFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class OnboardTripActivity extends LoginAwareActivity
{
    /**
     * Single Companion instance that builds the launch intents for the static newIntent methods.
     */
    public static final Companion Companion = new Companion(null);

    public IntentFactory tripNavigator;

    /**
     * Set by the injector in onCreate. getViewModel throws an uninitialized-property exception if
     * it is read before then.
     */
    public TripEventSource viewModel;

    /**
     * Created once in onCreate and reused for every ActiveState, so the embedded map persists
     * across renders. The map forwarders below dereference it without a null check.
     */
    private ActiveTripMapView activeTripView;
    private ActiveTripView bottomSheetView;
    /**
     * The references are kept so a later state can dismiss the snackbars that are showing.
     */
    private Snackbar inProgressSnackbar;
    private Snackbar errorSnackbar;

    /**
     * Created lazily by getCachedView; maps view ids to looked-up views.
     */
    private HashMap viewCache;
    private final Logger LOG = LoggerFactory.getLogger("app");
    /**
     * Owned by the activity and cleared in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final TripEventSource getViewModel() {
        TripEventSource model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return model;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResourceIds.layout.activity_onboard_trip);
        // The map view must exist before createMap, which hands savedInstanceState to its MapView,
        // and before showStateView reuses it.
        this.activeTripView = new ActiveTripMapView((Context) this);
        this.createMap(savedInstanceState);
        // The stop-sharing flag is computed first because the trip-scoped injector is created with
        // it.
        AppComponentHolder.getInstance().createOnboardTripInjector(this.isStopSharingConfirmationRequested(savedInstanceState)).inject(this);
        this.setupCloseButton();
        this.subscribeToViewModel();
    }

    /**
     * Only a fresh launch honours the extra. Example: a first launch with the extra set to true
     * gives true. After a configuration change savedInstanceState is non-null, so it gives false
     * and the confirmation is not requested again.
     */
    private boolean isStopSharingConfirmationRequested(Bundle savedInstanceState) {
        return savedInstanceState == null && this.getIntent() != null ? this.getIntent().getBooleanExtra("extraInitiallyShowStopSharingConfirmation",
                false) : false;
    }

    private void setupCloseButton() {
        // The bar's close button navigates up like back does. The listener is registered through
        // an instrumentation helper rather than set directly.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((OnboardTripBar) this.getCachedView(ResourceIds.id.onboard_trip_bar), (View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                androidx.core.app.NavUtils.navigateUpFromSameTask((Activity) OnboardTripActivity.this);
            }
        }));
    }

    protected void onResume() {
        // The transition override is applied before super.onResume, and the map resumes after it.
        this.overridePendingTransition(ResourceIds.anim.slide_up, ResourceIds.anim.slide_down);
        super.onResume();
        this.resumeMapView();
    }

    protected void onDestroy() {
        // Subscriptions are cleared before the injector is released and the map destroyed, so no
        // state is rendered after those are gone.
        disposables.clear();
        AppComponentHolder.getInstance().clearOnboardTripInjector();
        destroyMapView();
        super.onDestroy();
    }

    public void onBackPressed() {
        androidx.core.app.NavUtils.navigateUpFromSameTask((Activity) this);
    }

    private void subscribeToViewModel() {
        disposables.addAll(this.subscribeToState(), this.subscribeToNextRoute());
    }

    private Disposable subscribeToState() {
        // Each TripState is rendered on arrival. An error is only logged, which ends the stream,
        // so later states are no longer shown.
        Disposable disposable = this.getViewModel().getScreens().subscribe((Consumer) (new Consumer() {
            @Override
            public final void accept(Object value) {
                TripState state = (TripState) value;
                this.renderState(state);
            }

            public final void renderState(TripState state) {
                Intrinsics.checkExpressionValueIsNotNull(state, "state");
                OnboardTripActivity.this.renderState(state);
            }
        }), (Consumer) (new Consumer() {
            @Override
            public final void accept(Object value) {
                Throwable error = (Throwable) value;
                this.handleError(error);
            }

            public final void handleError(Throwable error) {
                LOG.error("unexpected error from state stream", error);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.state().subscr\u2026tream\", error)\n        })");
        return disposable;
    }

    /**
     * The status area is set before the bottom sheet. For InactiveState, showStateView finishes
     * the activity and showBottomSheet leaves the sheet as it is.
     */
    private void renderState(TripState state) {
        this.showStateView(state);
        this.showBottomSheet(state);
    }

    /**
     * SyncSuccessState maps to the unknown-head-unit view, NoVehicleSyncState to the
     * unmapped-vehicle view and SyncErrorState to the sending-failed view. ActiveState maps to the
     * reused map view, InactiveState finishes the activity, and any other state throws
     * NoWhenBranchMatchedException.
     */
    private void showStateView(TripState state) {
        ViewGroup targetView;
        if (state instanceof SyncSuccessState) {
            targetView = (ViewGroup) (new PendingTripUnknownHeadunitView((Context) this));
        } else if (state instanceof NoVehicleSyncState) {
            targetView = (ViewGroup) (new PendingTripUnmappedVehicleView((Context) this));
        } else if (state instanceof SyncErrorState) {
            targetView = (ViewGroup) (new PendingTripSendingFailedView((Context) this));
        } else if (state instanceof ActiveState) {
            ActiveTripMapView tripView = this.activeTripView;
            if (tripView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activeTripView");
            }

            // The destination is reset from the trip's final destination on every active emission.
            tripView.setDestination(((ActiveState) state).getTrip().getFinalDestination().getLocation());
            targetView = (ViewGroup) tripView;
        } else {
            if (!Intrinsics.areEqual(state, TripState.InactiveState.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }

            // Returning here skips the container swap and the snackbar update.
            this.finish();
            return;
        }

        // beginDelayedTransition has to come before removeAllViews and addView so the swap is
        // animated.
        androidx.transition.TransitionManager.beginDelayedTransition((FrameLayout) this.getCachedView(ResourceIds.id.onboard_trip_status_container), (Transition) (new androidx.transition.AutoTransition()));
        ((FrameLayout) this.getCachedView(ResourceIds.id.onboard_trip_status_container)).removeAllViews();
        ((FrameLayout) this.getCachedView(ResourceIds.id.onboard_trip_status_container)).addView((View) targetView);
        // Snackbars are updated after the swap so their anchor already holds the new view.
        this.updateSnackbars(state);
    }

    /**
     * A retrying error dismisses both snackbars and shows an indefinite in-progress one. A
     * non-retrying error dismisses the in-progress one and shows an error. Every other state
     * dismisses both.
     */
    private void updateSnackbars(TripState state) {
        if (state instanceof SyncErrorState && ((SyncErrorState) state).isRetryInProgress()) {
            Snackbar shownSnackbar = this.errorSnackbar;
            if (shownSnackbar != null) {
                shownSnackbar.dismiss();
            }

            shownSnackbar = this.inProgressSnackbar;
            if (shownSnackbar != null) {
                shownSnackbar.dismiss();
            }

            FrameLayout container = (FrameLayout) this.getCachedView(ResourceIds.id.onboard_trip_status_container);
            Intrinsics.checkExpressionValueIsNotNull(container, "onboard_trip_status_container");
            View anchor = (View) container;
            String message = this.getString(ResourceIds.string.current_trip_send_to_vehicle_in_progress);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.curre\u2026d_to_vehicle_in_progress)");
            // INDEFINITE keeps it visible until a later state dismisses it.
            this.inProgressSnackbar = SnackbarHelper.showMessage(anchor, message, SnackbarDuration.INDEFINITE);
        } else if (state instanceof SyncErrorState) {
            Snackbar shownSnackbar = this.inProgressSnackbar;
            if (shownSnackbar != null) {
                shownSnackbar.dismiss();
            }

            FrameLayout container = (FrameLayout) this.getCachedView(ResourceIds.id.onboard_trip_status_container);
            Intrinsics.checkExpressionValueIsNotNull(container, "onboard_trip_status_container");
            View anchor = (View) container;
            String message = this.getString(ResourceIds.string.current_trip_send_to_vehicle_error);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.curre\u2026ip_send_to_vehicle_error)");
            this.errorSnackbar = SnackbarHelper.showError(anchor, message);
        } else {
            Snackbar shownSnackbar = this.errorSnackbar;
            if (shownSnackbar != null) {
                shownSnackbar.dismiss();
            }

            shownSnackbar = this.inProgressSnackbar;
            if (shownSnackbar != null) {
                shownSnackbar.dismiss();
            }
        }

    }

    /**
     * The sheet is rebuilt for ActiveState and for every SyncState, from that state's trip.
     * InactiveState returns early and anything else throws. The new view is kept in
     * bottomSheetView.
     */
    private void showBottomSheet(TripState state) {
        ActiveTripView container;
        if (state instanceof ActiveState) {
            container = new ActiveTripView((Context) this, ((ActiveState) state).getTrip());
        } else {
            if (!(state instanceof SyncState)) {
                if (!Intrinsics.areEqual(state, TripState.InactiveState.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }

                return;
            }

            container = new ActiveTripView((Context) this, ((SyncState) state).getTrip());
        }

        this.bottomSheetView = container;
        androidx.transition.TransitionManager.beginDelayedTransition((FrameLayout) this.getCachedView(ResourceIds.id.onboard_trip_status_container), (Transition) (new androidx.transition.AutoTransition()));
        ((FrameLayout) this.getCachedView(ResourceIds.id.bottom_sheet_container)).removeAllViews();
        ((FrameLayout) this.getCachedView(ResourceIds.id.bottom_sheet_container)).addView((View) this.bottomSheetView);
    }

    private Disposable subscribeToNextRoute() {
        // Route events are handled in handleNextRoute. Errors are only logged, which ends this
        // stream.
        Disposable disposable = this.getViewModel().getMapEvents().subscribe((Consumer) (new Consumer() {
            @Override
            public final void accept(Object value) {
                TripRouteState route = (TripRouteState) value;
                this.handleNextRoute(route);
            }

            public final void handleNextRoute(TripRouteState route) {
                Intrinsics.checkExpressionValueIsNotNull(route, "route");
                OnboardTripActivity.this.handleNextRoute(route);
            }
        }), (Consumer) (new Consumer() {
            @Override
            public final void accept(Object value) {
                Throwable error = (Throwable) value;
                this.handleError(error);
            }

            public final void handleError(Throwable error) {
                LOG.error("unexpected error from nextIntent stream", error);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.nextRoute().su\u2026tream\", error)\n        })");
        return disposable;
    }

    /**
     * Only IdleRouteState acts: it opens the stop-trip confirmation. Every other route state is
     * ignored.
     */
    private void handleNextRoute(TripRouteState route) {
        if (Intrinsics.areEqual(route, TripRouteState.IdleRouteState.INSTANCE)) {
            // Wraps the confirm action as a no-argument function returning Unit, the callback type
            // the confirmation dialog takes.
            final class StopConfirmedAction extends Lambda implements Function0 {
                StopConfirmedAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    confirm();
                    return Unit.INSTANCE;
                }

                public final void confirm() {
                    OnboardTripActivity.this.getViewModel().onStart();
                }
            }
            StopTripConfirmation.showStopTripConfirmation(this, (Function0) new StopConfirmedAction());
        }

    }

    /**
     * Every map forwarder looks up the MapView inside activeTripView and does nothing if it is not
     * found. MapView has to receive each activity lifecycle callback.
     */
    private void createMap(Bundle savedInstanceState) {
        MapView mapView = (MapView) this.activeTripView.findCachedViewById(ResourceIds.id.active_trip_map);
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }

    }

    private void resumeMapView() {
        MapView mapView = (MapView) this.activeTripView.findCachedViewById(ResourceIds.id.active_trip_map);
        if (mapView != null) {
            mapView.onResume();
        }

    }

    /**
     * The map pauses before the activity's own onPause.
     */
    protected void onPause() {
        MapView mapView = (MapView) this.activeTripView.findCachedViewById(ResourceIds.id.active_trip_map);
        if (mapView != null) {
            mapView.onPause();
        }

        super.onPause();
    }

    private void destroyMapView() {
        MapView mapView = (MapView) this.activeTripView.findCachedViewById(ResourceIds.id.active_trip_map);
        if (mapView != null) {
            mapView.onDestroy();
        }

    }

    /**
     * The map writes into the same bundle that onCreate later passes back to mapView.onCreate
     * after recreation.
     */
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        MapView mapView = (MapView) this.activeTripView.findCachedViewById(ResourceIds.id.active_trip_map);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }

        super.onSaveInstanceState(outState);
    }

    public void onLowMemory() {
        MapView mapView = (MapView) this.activeTripView.findCachedViewById(ResourceIds.id.active_trip_map);
        if (mapView != null) {
            mapView.onLowMemory();
        }

        super.onLowMemory();
    }

    /**
     * The first lookup of an id calls findViewById and stores the result, and later lookups read
     * the map. A null result is stored, but the next lookup misses and searches again.
     */
    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * Goes through the default helper with mask 2, so the confirmation flag is always false.
     */
    public static final Intent newIntent(Context context) {
        return Companion.newIntent$default(Companion, context, false, 2, (Object) null);
    }

    public static final Intent newIntent(Context context, boolean initiallyShowStopSharingConfirmation) {
        return Companion.newIntent(context, initiallyShowStopSharingConfirmation);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Bit 2 of the mask marks the flag as omitted. Example: with mask 2 the flag becomes false
         * whatever was passed; with mask 0 the argument is kept.
         */
        public static Intent newIntent$default(OnboardTripActivity.Companion companion, Context context, boolean initiallyShowStopSharingConfirmation, int mask, Object marker) {
            if ((mask & 2) != 0) {
                initiallyShowStopSharingConfirmation = false;
            }

            return companion.newIntent(context, initiallyShowStopSharingConfirmation);
        }

        public final Intent newIntent(Context context, boolean initiallyShowStopSharingConfirmation) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // With SINGLE_TOP, an existing instance at the top of the stack is reused instead of a
            // new one being created. onCreate then does not run, so the extra is not read there.
            Intent intent = (new Intent(context, OnboardTripActivity.class)).putExtra("extraInitiallyShowStopSharingConfirmation", initiallyShowStopSharingConfirmation);
            intent = intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(context, OnboardT\u2026FLAG_ACTIVITY_SINGLE_TOP)");
            return intent;
        }

        /**
         * Delegates to the private constructor and is used only to create the static Companion
         * field.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
