/*
 * List row for one trip. It shows a destination line and a details line, and when tapped it passes
 * its trip id to the callback it was built with. RideHistoryFragment builds one per trip, with a
 * callback that selects that trip on the view model.
 */
package de.torvatec.connected.lib.ridehistory.views;

import android.view.View;
import android.widget.TextView;

import de.torvatec.connected.lib.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.android.extensions.LayoutContainer;

public final class RideHistoryItem extends com.xwray.groupie.kotlinandroidextensions.Item {

    private final String destinationText;
    private final String detailsText;
    private final String tripId;
    private final Function1<String, Unit> onClickCallback;

    public RideHistoryItem(String destinationText, String detailsText, String tripId, Function1<? super String, Unit> onClickCallback) {
        this.destinationText = destinationText;
        this.detailsText = detailsText;
        this.tripId = tripId;
        // The cast narrows Function1<? super String, Unit> to the field type. Invoking the result
        // with a String is valid for any such function.
        this.onClickCallback = (Function1<String, Unit>) onClickCallback;
    }

    @Override
    public int getLayout() {
        return R.layout.item_ride_history;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder, int position) {
        TextView textView = (TextView) ((LayoutContainer) viewHolder).getContainerView().findViewById(R.id.item_ride_history_destination);
        textView.setText(this.destinationText);
        TextView textView2 = (TextView) ((LayoutContainer) viewHolder).getContainerView().findViewById(R.id.item_ride_history_details);
        textView2.setText(this.detailsText);
        // The listener is set on every bind and reads this item's callback and tripId when
        // clicked. A null callback makes the tap do nothing.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.itemView, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1<String, Unit> callback = onClickCallback;
                if (callback != null) {
                    callback.invoke(tripId);
                }
            }
        });
    }
}
