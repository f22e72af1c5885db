/*
 * Connects a TripCardViewHolder's fields to the views of a trip card and wires the card's two
 * click targets, using ButterKnife's helpers. The constructor looks up each required view by id in
 * source, stores it in the matching holder field, and attaches debouncing click listeners. Those
 * listeners call tripCardActionClicked and tripCardBodyClicked on the holder. unbind undoes this
 * once by clearing every field and both listeners, and calling it a second time throws.
 */
package de.torvatec.connected.lib.activity_screen.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class TripCardViewHolder_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private TripCardViewHolder target;

    /**
     * Kept only so unbind can remove the listeners again; the body view has no field in the
     * holder.
     */
    private View tripCardBodyView;
    private View tripCardActionView;

    public TripCardViewHolder_ViewBinding(final TripCardViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type; the
        // quoted text names the field in that error.
        target.tripNameTextView =
                Utils
                        .findRequiredViewAsType(source, R.id.trip_name_text_view, "field 'tripNameTextView'",
                                TextView.class);
        target.tripAddressTextView =
                Utils
                        .findRequiredViewAsType(source, R.id.trip_address_text_view, "field 'tripAddressTextView'",
                                TextView.class);
        target.scheduledTimeLabelTextView =
                Utils
                        .findRequiredViewAsType(source, R.id.scheduled_time_label_text_view,
                                "field 'scheduledTimeLabelTextView'", TextView.class);
        // arrivalTimeTextView receives the view whose id is scheduled_time_text_view.
        target.arrivalTimeTextView =
                Utils
                        .findRequiredViewAsType(source, R.id.scheduled_time_text_view, "field 'arrivalTimeTextView'",
                                TextView.class);
        target.travelTimeTextView =
                Utils
                        .findRequiredViewAsType(source, R.id.trip_estimated_travel_time_text_view,
                                "field 'travelTimeTextView'", TextView.class);
        target.travelDistanceTextView =
                Utils
                        .findRequiredViewAsType(source, R.id.trip_travel_distance_text_view,
                                "field 'travelDistanceTextView'", TextView.class);
        target.preconStartedIconImageView =
                Utils
                        .findRequiredViewAsType(source, R.id.precon_started_icon_image_view,
                                "field 'preconStartedIconImageView'", ImageView.class);
        target.preconStartedTextView =
                Utils
                        .findRequiredViewAsType(source, R.id.precon_started_text_view,
                                "field 'preconStartedTextView'", TextView.class);
        View view;
        // Fetched once as a plain View so the same instance becomes the typed field and also gets
        // the click listener.
        view = Utils
                .findRequiredView(source, R.id.trip_card_action, "field 'tripCardAction' and method 'tripCardActionClicked'");
        target.tripCardAction =
                Utils.castView(view, R.id.trip_card_action,
                        "field 'tripCardAction'", TextView.class);
        tripCardActionView = view;
        // The debouncing listener ignores a second click that arrives before it re-enables itself
        // on the main thread, so a quick double tap calls tripCardActionClicked once.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.tripCardActionClicked();
            }
        });
        // The body is only a click target and is stored in no holder field.
        view = Utils
                .findRequiredView(source, R.id.trip_card_body, "method 'tripCardBodyClicked'");
        tripCardBodyView = view;
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.tripCardBodyClicked();
            }
        });
    }

    @Override
    public void unbind() {

        TripCardViewHolder target = this.target;
        // target was cleared by the first unbind, so a second call fails here before touching any
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tripNameTextView = null;
        target.tripAddressTextView = null;
        target.scheduledTimeLabelTextView = null;
        target.arrivalTimeTextView = null;
        target.travelTimeTextView = null;
        target.travelDistanceTextView = null;
        target.preconStartedIconImageView = null;
        target.preconStartedTextView = null;
        target.tripCardAction = null;

        // Removing the listeners stops the views from keeping the holder reachable through the
        // anonymous listeners that captured target.
        tripCardActionView.setOnClickListener(null);
        tripCardActionView = null;
        tripCardBodyView.setOnClickListener(null);
        tripCardBodyView = null;
    }
}
