/*
 * Shows live details for a trip's final destination. On construction it obtains an injected
 * TripObservables view model and a CompositeDisposable from the shared trips injector. It then
 * inflates its layout and keeps the embedded TripStopDetailsView. When attached to a window it
 * subscribes to five view model streams (name, arrival time, remaining time, remaining distance
 * and traffic color), and each value is written into that details view. When detached it clears
 * the trips injector and the subscriptions, so a later attach subscribes again.
 */
package de.torvatec.connected.lib.trips.views.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.commute.format.TrafficColor;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.trips.tracking.TripObservables;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TripStopsView extends FrameLayout {

    /**
     * All warnings from this view go to the logger named "app".
     */
    private final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Both public fields are set by TripStopsView_MembersInjector during setUp; reading them
     * through their getters earlier throws.
     */
    public TripObservables viewModel;
    public CompositeDisposable disposables;
    /**
     * Kept from setUp but not read elsewhere in this class.
     */
    private Trip trip;
    /**
     * Set in setUp from the inflated layout; every stream handler writes its values into this
     * view.
     */
    private TripStopDetailsView finalDestinationDetailsView;

    /**
     * Throws UninitializedPropertyAccessException rather than returning null if setUp has not
     * assigned the field.
     */
    private TripStopDetailsView getFinalDestinationDetailsView() {
        TripStopDetailsView detailsView = this.finalDestinationDetailsView;
        if (detailsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finalDestinationDetailsView");
        }

        return detailsView;
    }

    public final TripObservables getViewModel() {
        TripObservables viewModel = this.viewModel;
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    public final void setViewModel(TripObservables viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    public final CompositeDisposable getDisposables() {
        CompositeDisposable disposables = this.disposables;
        if (this.disposables == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }

        return disposables;
    }

    public final void setDisposables(CompositeDisposable disposables) {
        Intrinsics.checkParameterIsNotNull(disposables, "<set-?>");
        this.disposables = disposables;
    }

    public TripStopsView(Context context, Trip trip) {
        super(context);
        // A view built this way always has a trip, since setUp rejects null.
        this.setUp(context, trip);
    }

    private final void setUp(Context context, Trip data) {
        if(data == null) {
            // Checked before injection, because the trips injector is built from this trip.
            throw new IllegalArgumentException("Cannot setup stops without a trip");
        } else {
            // Injection runs first so that viewModel and disposables exist before the view can be
            // attached and start subscribing.
            AppComponentHolder.getInstance().createTripsInjector(data).inject(this);
            LayoutInflater.from(context).inflate(R.layout.layout_trip_stops, (ViewGroup)this);
            // Kotlin's check below throws if the layout lacks this id, so the field is never null
            // once setUp returns.
            View finalDestinationDetailsView = this.findViewById(R.id.final_destination_details_view);
            Intrinsics.checkExpressionValueIsNotNull(finalDestinationDetailsView, "findViewById(R.id.final_destination_details_view)");
            this.finalDestinationDetailsView = (TripStopDetailsView)finalDestinationDetailsView;
            this.trip = data;

        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribing here instead of in the constructor ties updates to the window: nothing is
        // delivered while the view is detached.
        this.subscribeAll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the shared trips injector on detach, just as the delete dialog does in onDestroy,
        // so both rely on the same holder state.
        AppComponentHolder.getInstance().clearTripsInjector();
        if(this.disposables == null) {

            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }

        // clear disposes every subscription but leaves the CompositeDisposable usable, so
        // onAttachedToWindow can add new ones after a reattach.
        this.disposables.clear();
        super.onDetachedFromWindow();
    }

    private final void subscribeAll() {

        if(this.disposables == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }

        // All five subscriptions go into one container, so a single clear on detach cancels them
        // all together.
        this.disposables.addAll(this.subscribeStopName(), this.subscribeStopAddress(), this.subscribeTravelTime(), this.subscribeDistance(), this.subscribeTrafficColor());
    }

    private final Disposable subscribeStopName() {
        TripObservables viewModel = this.viewModel;
        if(this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Each stream value is written into the stop name text view; the success and error
        // consumers are passed separately to subscribe.
        return viewModel.getDestinationName().subscribe((Consumer)(new Consumer<String>() {
            public final void showStopName(String name) {
                TextView stopNameTextView = (TextView) TripStopsView.this.getFinalDestinationDetailsView().findCachedViewById(R.id.stopNameTextView);
                Intrinsics.checkExpressionValueIsNotNull(stopNameTextView, "finalDestinationDetailsView.stopNameTextView");
                stopNameTextView.setText(name);
            }

            @Override
            public void accept(String name) {
                this.showStopName(name);
            }


        }), (Consumer)(new Consumer<Throwable>() {

            // In RxJava an error ends the subscription, so after this warning the name stops
            // updating until the view is attached again.
            @Override
            public void accept(Throwable throwable) {
                logStopNameError(throwable);
            }

            public final void logStopNameError(Throwable it) {
                TripStopsView.this.logger.warn("Could not receive trip name: " + it);
            }
        }));
    }

    private final Disposable subscribeStopAddress() {
        TripObservables viewModel = this.viewModel;
        if(this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Values from the arrival time stream are written into the stop address text view.
        return viewModel.getArrivalTime().subscribe((Consumer)(new Consumer<String>() {
            public final void showStopAddress(String address) {
                TextView stopAddressTextView = (TextView) TripStopsView.this.getFinalDestinationDetailsView().findCachedViewById(R.id.stopAddressTextView);
                Intrinsics.checkExpressionValueIsNotNull(stopAddressTextView, "finalDestinationDetailsView.stopAddressTextView");
                stopAddressTextView.setText(address);
            }

            @Override
            public void accept(String name) {
                this.showStopAddress(name);
            }


        }), (Consumer)(new Consumer<Throwable>() {

            // Logs a warning only; the address text keeps its last value and the stream no longer
            // updates it.
            @Override
            public void accept(Throwable throwable) {
                logStopAddressError(throwable);
            }

            public final void logStopAddressError(Throwable it) {
                TripStopsView.this.logger.warn("Could not receive trip address: " + it);
            }
        }));
    }

    private final Disposable subscribeTravelTime() {
        TripObservables viewModel = this.viewModel;
        if(this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Values from the remaining time stream go into the travel time text view, the same view
        // whose color subscribeTrafficColor changes.
        return viewModel.getRemainingTime().subscribe((Consumer)(new Consumer<String>() {
            public final void showTravelTime(String travelTime) {
                TextView prim = (TextView) TripStopsView.this.getFinalDestinationDetailsView().findCachedViewById(R.id.stopTravelTimeTextView);
                Intrinsics.checkExpressionValueIsNotNull(prim, "finalDestinationDetailsView.stopTravelTimeTextView");
                prim.setText(travelTime);
            }

            @Override
            public void accept(String name) {
                this.showTravelTime(name);
            }


        }), (Consumer)(new Consumer<Throwable>() {

            // After this error the travel time text stops changing, though its color can still
            // follow the traffic color stream.
            @Override
            public void accept(Throwable throwable) {
               logTravelTimeError(throwable);
            }

            public final void logTravelTimeError(Throwable it) {
                TripStopsView.this.logger.warn("Could not update traffic time: " + it);
            }
        }));
    }

    private final Disposable subscribeDistance() {
        TripObservables viewModel = this.viewModel;
        if(this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Values from the remaining distance stream go into the distance text view of the final
        // destination row.
        return viewModel.getRemainingDistance().subscribe((Consumer)(new Consumer<String>() {
            public final void showDistance(String distance) {
                TextView prim = (TextView) TripStopsView.this.getFinalDestinationDetailsView().findCachedViewById(R.id.stopDistanceTextView);
                Intrinsics.checkExpressionValueIsNotNull(prim, "finalDestinationDetailsView.stopDistanceTextView");
                prim.setText(distance);
            }

            @Override
            public void accept(String name) {
                this.showDistance(name);
            }


        }), (Consumer)(new Consumer<Throwable>() {

            // Only logs; the distance shown stays at the last value received.
            @Override
            public void accept(Throwable throwable) {
                logDistanceError(throwable);
            }

            public final void logDistanceError(Throwable it) {
                TripStopsView.this.logger.warn("Could not update distance: " + it);
            }
        }));
    }

    private final Disposable subscribeTrafficColor() {
        TripObservables viewModel = this.viewModel;
        if(this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Each TrafficColor either supplies a color resource for the travel time text or, when its
        // resource is null, restores the row's default color.
        return viewModel.getTrafficColor().subscribe((Consumer)(new Consumer<TrafficColor>() {
            public final void applyTrafficColor(TrafficColor colour) {
                // Example: a colour with a non-null resource id sets that color; a later colour
                // with a null id falls into the branch below, and refreshTravelTimeColor puts the
                // default back.
                Integer resId = colour.getResId();
                if(resId != null) {
                    int colorResId = resId.intValue();
                    TextView stopTravelTimeTextView = (TextView) TripStopsView.this.getFinalDestinationDetailsView().findCachedViewById(R.id.stopTravelTimeTextView);
                    Context context = getContext();
                    // The color is resolved against this view's context, so it follows that
                    // context's theme and resources.
                    int color = ContextCompat.getColor(context, colorResId);
                    stopTravelTimeTextView.setTextColor(color);
                }

                // Without a traffic colour the default travel time colour is restored.
                if(colour.getResId() == null) {

                    TripStopDetailsView finalDestinationDetailsView = TripStopsView.this.getFinalDestinationDetailsView();
                    finalDestinationDetailsView.refreshTravelTimeColor();
                }
            }

            @Override
            public void accept(TrafficColor name) {
                this.applyTrafficColor(name);
            }


        }), (Consumer)(new Consumer<Throwable>() {

            // A failed traffic color stream leaves the last applied color in place.
            @Override
            public void accept(Throwable throwable) {
                logTrafficColorError(throwable);
            }

            public final void logTrafficColorError(Throwable it) {
                TripStopsView.this.logger.warn("Could not update traffic color: " + it);
            }
        }));
    }
}
