/*
 * Binds one trip to a card and keeps the card's travel time, distance and traffic color live only
 * while an outside lifecycle stream says to listen. bind copies the trip, context and listener
 * into fields, fills the fixed texts, and then subscribes to that stream. START_LISTENING adds
 * three data subscriptions delivered on the main thread, and STOP_LISTENING clears them. Each bind
 * first disposes the previous lifecycle and data subscriptions and blanks the travel views, so a
 * reused holder stops following its old trip. onAction tears the subscriptions down.
 */
package de.torvatec.connected.lib.activity_screen.views.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.activity_screen.presentation.TripViewModel;
import de.torvatec.connected.lib.activity_screen.views.ActivityAdapter;
import de.torvatec.connected.lib.commute.format.TrafficColor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TripCardViewHolder extends ActivityItemViewHolder implements ActivityItemCallback{

    private static final Logger logger = LoggerFactory.getLogger("app");

    @BindView(R2.id.tripNameTextView)
    TextView tripNameTextView;

    @BindView(R2.id.tripAddressTextView)
    TextView tripAddressTextView;

    @BindView(R2.id.trip_arrival_time)
    TextView arrivalTimeTextView;

    @BindView(R2.id.scheduled_time_label)
    TextView scheduledTimeLabelTextView;

    @BindView(R2.id.travel_time_txtview)
    TextView travelTimeTextView;

    @BindView(R2.id.travel_distance_txtview)
    TextView travelDistanceTextView;

    @BindView(R2.id.tripCardAction)
    TextView tripCardAction;

    @BindView(R2.id.preconStartedIcon)
    ImageView preconStartedIconImageView;

    @BindView(R2.id.preconStartedText)
    TextView preconStartedTextView;

    private TripViewModel tripItem;
    private Context context;
    private ActivityAdapter.OnTripCardClickedListener clickListener;

    // Rx subscription handling
    private final CompositeDisposable lifecycleSubscriptions = new CompositeDisposable();
    /**
     * Holds the three traffic subscriptions of the current START. It is cleared, never disposed,
     * on bind and on STOP, so it stays usable for the next START.
     */
    private final CompositeDisposable dataSubscriptions = new CompositeDisposable();
    private final CompositeDisposable pendingSubscriptions = new CompositeDisposable();

    /**
     * Starts as an already-disposed placeholder, so unsubscribeData can call dispose before the
     * first bind without a null check.
     */
    private Disposable lifecycleSubscription = Disposables.disposed();
    private Observable<CommuteListeningEvent> stateStream;

    private final int defaultTravelTimeColor;

    @Override
    public void onAction() {
        // Data and lifecycle subscriptions are cleared as on rebind. pendingSubscriptions is
        // disposed rather than cleared, so any Disposable added to it afterwards is disposed at
        // once.
        unsubscribeData();
        if (pendingSubscriptions != null) {
            pendingSubscriptions.dispose();
        }
        lifecycleSubscriptions.clear();
    }

    @OnClick
    public void tripCardBodyClicked() {
        // Needs a prior bind, since clickListener and tripItem are null until then.
        clickListener.onTripCardClicked(tripItem.getTrip());
    }

    @OnClick
    public void tripCardActionClicked() {
        // Calls sendToVehicle whichever label updateActionText chose.
        tripItem.sendToVehicle();
    }

    /**
     * Events pushed on the stream passed to bind; they start and stop the traffic data
     * subscriptions.
     */
    public enum CommuteListeningEvent {START_LISTENING, STOP_LISTENING}

    public TripCardViewHolder(ActivityItemLayout activityItemLayout) {
        super(activityItemLayout);
        ButterKnife.bind(this, activityItemLayout);
        // Read from the fresh view before any traffic color is applied, so resetTravelViews and a
        // traffic color without a resource id can restore the original color.
        defaultTravelTimeColor = travelTimeTextView.getTextColors().getDefaultColor();
    }

    public void bind(final Context context,
                     final TripViewModel tripItem,
                     final Observable<CommuteListeningEvent> stateStream,
                     final ActivityAdapter.OnTripCardClickedListener clickListener) {
        // The fields are assigned before bindTripDetails because updateActionText reads context
        // and every helper reads tripItem.
        this.context = context;
        this.tripItem = tripItem;
        this.stateStream = stateStream;
        this.clickListener = clickListener;
        bindTripDetails();
        subscribeToLifecycle();
    }

    private void bindTripDetails() {
        tripNameTextView.setText(tripItem.getTripName());
        tripAddressTextView.setText(tripItem.getDestinationName());
        updateActionText();

        if (tripItem.hasDate()) {
            arrivalTimeTextView.setVisibility(View.VISIBLE);
            scheduledTimeLabelTextView.setVisibility(View.VISIBLE);
            arrivalTimeTextView.setText(tripItem.getFormattedArrivalTime() );
        } else {
            arrivalTimeTextView.setVisibility(View.GONE);
            scheduledTimeLabelTextView.setVisibility(View.GONE);
        }
        // Both climatization views are set in each branch, so a reused card does not keep the
        // previous trip's state.
        if (tripItem.isClimatizing()) {
            preconStartedIconImageView.setVisibility(View.VISIBLE);
            preconStartedTextView.setVisibility(View.VISIBLE);
        } else {
            preconStartedIconImageView.setVisibility(View.GONE);
            preconStartedTextView.setVisibility(View.GONE);
        }
    }

    private void updateActionText() {
        if (tripItem.isVehicleAvailable()) {
            tripCardAction.setText(context.getString(R.string.current_trip_send_to_vehicle));
        } else {
            tripCardAction.setText(context.getString(R.string.current_trip_go));
        }
    }

    private void subscribeToLifecycle() {
        // Must run before subscribing: it disposes the subscription from any previous bind, so the
        // old stream no longer drives this holder.
        resetTravelViews();

        // No observeOn here, so events are handled on whatever thread the stream emits on; the
        // data streams switch to the main thread themselves.
        lifecycleSubscription =
                stateStream.subscribe(
                        new Consumer<CommuteListeningEvent>() {

                            @Override
                            public void accept(CommuteListeningEvent event) throws Exception {
                                handleLifecycleEvent(event);
                            }

                            public void handleLifecycleEvent(CommuteListeningEvent event) {
                                switch (event) {
                                    case START_LISTENING:
                                        subscribeToTrafficData();
                                        break;
                                    case STOP_LISTENING:
                                        // clear, not dispose, so a later START can add new
                                        // subscriptions.
                                        dataSubscriptions.clear();
                                        break;
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only logged; after an error the Rx stream has ended, so the card
                                // ignores START and STOP until the next bind.
                                handleLifecycleError(throwable);
                            }

                            public void handleLifecycleError(Throwable throwable) {
                                logger.error("unexpected error from commute data lifecycle stream");
                            }
                        }
                );
    }

    private void subscribeToTrafficData() {
        // Each START adds three subscriptions, and errors from them are only logged.
        dataSubscriptions.add(tripItem.getTrafficLevelColor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TrafficColor>() {
                    @Override
                    public void accept(TrafficColor trafficColor) throws Exception {
                        handleTrafficLevelColor(trafficColor);
                    }

                    public void handleTrafficLevelColor(TrafficColor trafficColor) {
                        // With no resource id, the color captured at construction is restored.
                        if (trafficColor.getResId() == null) {
                            travelTimeTextView.setTextColor(defaultTravelTimeColor);
                        } else {
                            // ContextCompat.getColor resolves the color resource through the
                            // context stored by bind.
                            travelTimeTextView.setTextColor(ContextCompat
                                    .getColor(context,
                                            trafficColor.getResId().intValue()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleLifecycleError(throwable);
                    }

                    public void handleLifecycleError(Throwable throwable) {
                        logger.error("unexpected error from traffic level color stream");
                    }
                }));
        dataSubscriptions.add(tripItem.getTravelTime()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String travelTime) throws Exception {
                        handleTravelTime(travelTime);
                    }

                    public void handleTravelTime(String travelTime) {
                        travelTimeTextView.setText(travelTime);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleTravelTimeError(throwable);
                    }

                    public void handleTravelTimeError(Throwable throwable) {
                        logger.error("unexpected error from travel time stream");
                    }
                }));

        dataSubscriptions.add(tripItem.getTravelDistance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String travelDistance) throws Exception {
                        handleTravelDistance(travelDistance);
                    }

                    public void handleTravelDistance(String travelDistance) {
                        travelDistanceTextView.setText(travelDistance);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleTravelDistanceError(throwable);
                    }

                    public void handleTravelDistanceError(Throwable throwable) {
                        logger.error("unexpected error from travel time stream");
                    }
                }));
    }

    private void resetTravelViews() {
        unsubscribeData();
        travelTimeTextView.setTextColor(defaultTravelTimeColor);
        // Blanked so values from the previous trip are not shown until the new streams emit.
        travelTimeTextView.setText("");
        travelDistanceTextView.setText("");
    }

    private void unsubscribeData() {
        // Also works on the initial placeholder, since disposing an already-disposed Disposable
        // has no effect.
        lifecycleSubscription.dispose();
        dataSubscriptions.clear();
    }
}
