/*
 * Static view for the pending-trip unmapped-vehicle state. It inflates its layout and makes the
 * description text scroll inside its own bounds.
 */
package de.torvatec.connected.lib.active_trip.views;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.R;

import java.util.HashMap;

public final class PendingTripUnmappedVehicleView extends LinearLayout {

    private HashMap viewCache;

    /**
     * Per-id lookup cache: each id is found with findViewById once, and a null result is looked up
     * again next time.
     */
    public View getViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View findViewById = (View) viewCache.get(i);

        if (findViewById == null) {
            findViewById = findViewById(i);
            viewCache.put(i, findViewById);
        }

        return findViewById;
    }

    public PendingTripUnmappedVehicleView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_pending_trip_unmapped_vehicle, this);
        // Inflation must come first, or the lookup finds no view.
        TextView pendingTripDescriptionTxt = (TextView) getViewById(R.id.pending_trip_description_text);
        // ScrollingMovementMethod lets the TextView scroll text that is taller than the view.
        pendingTripDescriptionTxt.setMovementMethod(new ScrollingMovementMethod());
    }
}
