/*
 * Static view for the pending-trip unknown-headunit state: it only inflates its layout into itself
 * and has no behavior or dependencies.
 */
package de.torvatec.connected.lib.active_trip.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import de.torvatec.connected.lib.R;

public final class PendingTripUnknownHeadunitView extends LinearLayout {

    public PendingTripUnknownHeadunitView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_pending_trip_unknown_headunit, this);
    }
}
